package com.dorrevik.widget.paging;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

	final PagedAdapter adapter;

	RetryClickListener(PagedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.loadNextPage();
	}
}
