/*
 * Applies the result of one page request to the PagedAdapter that issued it. On success it appends
 * the rows, advances pageIndex and decides whether more pages remain; on failure it shows the
 * footer's error state. Each path clears the adapter's loading flag so that loadNextPage can run
 * again.
 */
package com.dorrevik.widget.paging;

import com.dorrevik.android.base.data.DataCallback;
import com.dorrevik.to.ResTO;

final class PageLoadCallback implements DataCallback {

	final PagedAdapter adapter;

	PageLoadCallback(PagedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFailure(Throwable t) {
		adapter.footer.showError();
		if (adapter.listener != null) {
			String msg = t != null ? t.getMessage() : "";
			adapter.listener.onError(new Error(msg));
		}
		adapter.loading = false;
	}

	@Override
	public void onSuccess(Object respEntity) {
		applyPageResult((ResTO) respEntity);
	}

	private void applyPageResult(ResTO rt) {
		if (rt.errMsg == null && rt.errCode <= 0) {
			adapter.items.addAll(rt.getDataList());
			adapter.pageIndex++;
			// 返回条数不足一页说明已加载完毕
			if (rt.getDataList().size() != 10) {
				adapter.loadComplete = true;
			} else {
				adapter.footer.showLoadMore();
			}
			adapter.notifyDataSetChanged();
			adapter.loading = false;
		} else {
			adapter.footer.showError();
			adapter.onLoadError(rt.errCode, rt.errMsg);
			adapter.loading = false;
		}
	}
}
