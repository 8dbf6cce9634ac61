/*
 * Prints what a user would see on three screens driven from code: the reset page with a good
 * password and an empty one, a paged list loaded to completion, and the UnionPay row list. It does
 * not override the AsyncTask executor, so settle waits by sleeping and idling the main looper
 * until results arrive.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.CallbackListener;
import com.dorrevik.server.SdkServer;
import com.dorrevik.to.ResTO;
import com.dorrevik.to.ResetInfo;
import com.dorrevik.ui.login.LoginResetFragment;
import com.dorrevik.widget.paging.PagedAdapter;
import com.unionpay.mobile.android.model.c;
import com.unionpay.mobile.android.nocard.views.listview.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Opens the reset page, a paged list and the UnionPay list against the SDK server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsExample {

	private static void settle() throws InterruptedException {
		// Ten rounds of 50 ms give about half a second per step for a request to finish and post
		// its result.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String texts(View view) {
		// Skips password fields and anything not visible, so only shown text is printed; for
		// example, after a failed reset the hidden result page adds nothing.
		if (view instanceof EditText || view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			// Buttons are TextViews too, so their labels print; ViewGroups are walked child by
			// child in order.
			return "[" + ((TextView) view).getText() + "]";
		}
		String texts = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}

	@Test
	public void run() throws Exception {
		List<String> items = new ArrayList<String>();
		for (int i = 1; i <= 13; i++) {
			items.add("item " + i);
		}
		final SdkServer server = new SdkServer(items);
		Activity activity = Robolectric.setupActivity(Activity.class);

		// The same activity gets a fresh fragment for each password, and replace swaps out the
		// previous one.
		for (String password : Arrays.asList("new1", "")) {
			LoginResetFragment reset = LoginResetFragment.newInstance(
					new ResetInfo("alice", "old", "13800000000", "42"), new CallbackListener(),
					server.url() + "/reset");
			activity.getFragmentManager().beginTransaction().replace(android.R.id.content, reset).commitNow();
			// The form is child 0 of the root; the input and the button are its first two
			// children.
			ViewGroup form = (ViewGroup) ((ViewGroup) reset.getView()).getChildAt(0);
			((EditText) form.getChildAt(0)).setText(password);
			form.getChildAt(1).performClick();
			settle();
			System.out.println("reset to '" + password + "': toast " + ShadowToast.getTextOfLatestToast()
					+ ", page shows " + texts(reset.getView()));
		}

		ListView list = new ListView(activity);
		activity.setContentView(list);
		PagedAdapter adapter = new PagedAdapter(activity, new CallbackListener()) {
			@Override
			public Uri buildPageUri(int pageIndex) {
				return Uri.parse(server.url() + "/list?page=" + pageIndex);
			}

			@Override
			public View createItemView(ResTO item) {
				TextView view = new TextView(context);
				view.setText(item.name);
				return view;
			}
		};
		list.setAdapter(adapter);
		// Loads one page per round until the adapter reports completion; layout is forced so the
		// ListView creates child views to print.
		while (!adapter.isLoadComplete()) {
			adapter.loadNextPage();
			settle();
			list.layout(0, 0, 1000, 2000);
			System.out.println("paged list shows " + texts(list));
		}

		// A null click callback is passed because nothing in this list is clicked.
		a unionPay = new a(activity,
				Arrays.asList(new c("card 1", 0), new c("card 2", 1), new c("card 3", 1)), null);
		unionPay.b();
		activity.setContentView(unionPay);
		System.out.println("UnionPay list shows " + texts(unionPay));
		// The server is stopped last, after every request has settled.
		server.stop();
	}
}
