/*
 * Forwards a click to the adapter's loadNextPage; RetryClickListener reuses this behaviour
 * unchanged.
 */
package com.dorrevik.widget.paging;

import android.view.View;

class MoreClickListener implements View.OnClickListener {

	final PagedAdapter adapter;

	MoreClickListener(PagedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.loadNextPage();
	}
}
