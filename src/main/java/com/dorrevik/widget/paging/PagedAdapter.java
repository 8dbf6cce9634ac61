/*
 * List adapter that loads rows page by page and shows a LoadMoreFooter as an extra last row until
 * paging is complete. loadNextPage sends a ListPageRequest for the URI built by the subclass's
 * buildPageUri. PageLoadCallback then writes back into items, pageIndex, loadComplete and loading.
 * The footer's more and retry listeners also hold this adapter. Subclasses supply the page URI and
 * the view for each row.
 */
package com.dorrevik.widget.paging;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrevik.CallbackListener;
import com.dorrevik.request.ListPageRequest;
import com.dorrevik.to.ResTO;
import com.dorrevik.util.Util;
import com.dorrevik.widget.footer.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页Adapter
 */
public abstract class PagedAdapter extends BaseAdapter {

	protected Context context;
	protected CallbackListener listener;
	protected List items;
	protected LoadMoreFooter footer;
	/**
	 * Number of pages loaded so far; each request asks for pageIndex + 1, so the first request is
	 * for page 1.
	 */
	int pageIndex = 0;
	boolean loadComplete = false;
	/**
	 * Guards against overlapping requests; it is set before a request is sent and cleared by
	 * PageLoadCallback on every outcome.
	 */
	boolean loading = false;
	/**
	 * Item views in position order; a cached position reuses its view, so createItemView runs once
	 * per row and convertView is never used.
	 */
	private List viewCache;

	public PagedAdapter(Context context, CallbackListener listener) {
		this.context = context;
		this.listener = listener;
		items = new ArrayList();
		viewCache = new ArrayList();
		footer = new LoadMoreFooter(context);
		footer.setOnMoreListener(new MoreClickListener(this));
		footer.setOnRetryListener(new RetryClickListener(this));
	}

	public abstract Uri buildPageUri(int pageIndex);

	public abstract View createItemView(ResTO i);

	protected void onLoadError(int errCode, String errMsg) {
	}

	public final boolean isLoadComplete() {
		return loadComplete;
	}

	private ResTO getItemData(int position) {
		if (items != null && items.size() > position) {
			return (ResTO) items.get(position);
		}
		return null;
	}

	/** 加载更多 */
	public final void loadNextPage() {
		if (loading) {
			return;
		}
		// Without a network the footer shows its error state and loading stays false, so a retry
		// can call this method again.
		if (!Util.checkNet(context)) {
			footer.showError();
			return;
		}
		loading = true;
		footer.showLoading();
		Uri pageUri = buildPageUri(pageIndex + 1);
		ListPageRequest request = new ListPageRequest(pageUri, new PageLoadCallback(this));
		request.execute();
	}

	private static int getPageSize() {
		return 10;
	}

	@Override
	public int getCount() {
		int count = items.size();
		// While paging is open one extra row is counted for the footer, so 20 items give a count
		// of 21.
		if (!loadComplete) {
			count++;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// The last row is the footer only while loadComplete is false: with 20 items and a count
		// of 21, position 20 returns the footer.
		if (!loadComplete && position == getCount() - 1) {
			view = footer;
		} else {
			if (viewCache.size() > position) {
				view = (View) viewCache.get(position);
			} else {
				view = createItemView((ResTO) items.get(position));
				viewCache.add(view);
			}
		}
		return view;
	}


}
