/*
 * A centred TextView footer that shows one of three string resources and routes its own clicks by
 * the one shown. Load more goes to the more listener, error goes to the retry listener, and
 * loading goes nowhere.
 */
package com.dorrevik.widget.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.util.R;

/**
 * 列表底部：加载中、加载更多、加载失败三种状态，后两种可点击
 */
public class LoadMoreFooter extends TextView implements View.OnClickListener {

	private OnClickListener moreListener;
	private OnClickListener retryListener;
	/** The shown string, which is also the state. */
	private int state;

	public LoadMoreFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, 30, 0, 30);
		setOnClickListener(this);
		// Starts in the load-more state, so the first click can start a load.
		showLoadMore();
	}

	public void showLoading() {
		show(R.string.dcn_loading);
	}

	public void showLoadMore() {
		show(R.string.dcn_load_more);
	}

	public void showError() {
		show(R.string.dcn_load_error);
	}

	private void show(int text) {
		// state holds the resource id, so onClick compares ids, never the displayed text.
		state = text;
		setText(text);
	}

	public void setOnMoreListener(OnClickListener listener) {
		moreListener = listener;
	}

	public void setOnRetryListener(OnClickListener listener) {
		retryListener = listener;
	}

	@Override
	public void onClick(View v) {
		OnClickListener listener = state == R.string.dcn_load_more ? moreListener
				: state == R.string.dcn_load_error ? retryListener : null;
		// In the loading state, or with no listener set, a click does nothing.
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
