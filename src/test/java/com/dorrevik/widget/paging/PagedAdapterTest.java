/*
 * Tests PagedAdapter against an SdkServer holding 23 items. An anonymous subclass records in seen
 * each page index requested, each onError and each onLoadError, written as code plus message.
 * footer() runs the pending AsyncTask work and then the main looper, so each check sees the state
 * after a request has finished.
 */
package com.dorrevik.widget.paging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.CallbackListener;
import com.dorrevik.server.SdkServer;
import com.dorrevik.to.ResTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagedAdapterTest {

	private final PausedExecutorService background = new PausedExecutorService();
	private final List<Object> seen = new ArrayList<Object>();
	private SdkServer server;
	private String pages;
	private PagedAdapter adapter;

	@Before
	public void start() throws Exception {
		// This must come before any load, so page requests wait on the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		List<String> items = new ArrayList<String>();
		for (int i = 1; i <= 23; i++) {
			items.add("item " + i);
		}
		server = new SdkServer(items);
		// Kept in a field so a test can change the URL before the next page URI is built.
		pages = server.url() + "/list?page=";
		adapter = new PagedAdapter(RuntimeEnvironment.getApplication(), new CallbackListener() {
			@Override
			public void onError(Error err) {
				seen.add(err);
			}
		}) {
			@Override
			public Uri buildPageUri(int pageIndex) {
				seen.add(pageIndex);
				return Uri.parse(pages + pageIndex);
			}

			@Override
			public View createItemView(ResTO i) {
				TextView view = new TextView(context);
				view.setText(i.name);
				return view;
			}

			@Override
			protected void onLoadError(int errCode, String errMsg) {
				seen.add(errCode + errMsg);
			}
		};
	}

	@After
	public void stop() {
		server.stop();
	}

	private String footer() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return adapter.footer.getText().toString();
	}

	@Test
	public void pagesGrowUntilAShortPage() {
		// Page 1 comes from loadNextPage, page 2 from a footer click in the load-more state, and
		// page 3 from loadNextPage again. A short third page is expected to end loading, and seen
		// must then hold exactly the indices 1, 2 and 3.
		adapter.loadNextPage();
		assertEquals("点击加载更多", footer());
		assertEquals(11, adapter.getCount());
		adapter.footer.performClick();
		footer();
		adapter.loadNextPage();
		footer();
		assertTrue(adapter.isLoadComplete());
		assertEquals(23, adapter.getCount());
		assertEquals("item 23", ((TextView) adapter.getView(22, null, null)).getText().toString());
		assertEquals(Arrays.<Object>asList(1, 2, 3), seen);
	}

	@Test
	public void serverErrorAndTransportFailureShowTheError() {
		// With the '-' prefix, page 1 is requested as page=-1, which the server is expected to
		// reject with errCode 2; onLoadError records that as "2" followed by its message.
		pages = server.url() + "/list?page=-";
		adapter.loadNextPage();
		assertEquals("加载失败，点击重试", footer());
		assertEquals(Arrays.<Object>asList(1, "2页码错误"), seen);

		pages = server.url() + "/list?page=";
		// Stopping the server makes the fetch itself fail. seen index 2 holds the page index
		// requested again and index 3 is expected to be the Error given to onError, while the
		// count stays at 1.
		server.stop();
		adapter.loadNextPage();
		assertEquals("加载失败，点击重试", footer());
		assertTrue(seen.get(3) instanceof Error);
		assertEquals(1, adapter.getCount());
	}

	@Test
	public void noNetworkShowsTheErrorAndRetryLoads() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, the load is expected to fail before any page URI is built, so
		// seen stays empty.
		shadowOf(cm).setActiveNetworkInfo(null);
		adapter.loadNextPage();
		assertEquals("加载失败，点击重试", footer());
		assertTrue(seen.isEmpty());

		shadowOf(cm).setActiveNetworkInfo(network);
		// In the error state a footer click goes to the retry listener, which is expected to load
		// the first page now that the network is back.
		adapter.footer.performClick();
		footer();
		assertEquals(11, adapter.getCount());
	}
}
