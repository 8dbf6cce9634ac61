/*
 * Adds no behaviour; it differs from MoreClickListener only by type.
 */
package com.dorrevik.widget.paging;

/**
 * 加载失败后点击重试，同样加载下一页
 */
final class RetryClickListener extends MoreClickListener {

	RetryClickListener(PagedAdapter adapter) {
		super(adapter);
	}
}
