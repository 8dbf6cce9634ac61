/*
 * Runs the extension end to end as a printed walkthrough: initialise, sign in through the dialog,
 * read system info, pay, log out, then send every activity state and dispose. After each call,
 * events() waits for new status events and prints them.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.dorrevik.Dorrevik;
import com.misaza.xz.dangleahkm.extention.DangleahkmSdkExtention;
import com.misaza.xz.dangleahkm.extention.util.DangleahkmConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Does the AIR runtime's part: loads the extension, calls each function and sends activity states. */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	private FREContext ctx;
	private int shown;

	private void call(String name, String arg) throws Exception {
		FREObject[] args = { FREObject.newObject(arg) };
		// The result is printed as returned, so a null shows as "null".
		System.out.println(name + " returned " + ctx.getFunctions().get(name).call(ctx, args));
		events();
	}

	private void events() throws InterruptedException {
		// Polls up to 100 times, 20 ms apart, about two seconds in all, idling the main looper
		// each time so posted work can finish; it stops early once a new event appears.
		for (int i = 0; i < 100 && shown == ctx.events.size(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// shown counts the events already printed, so each event is printed once.
		for (; shown < ctx.events.size(); shown++) {
			String[] event = ctx.events.get(shown);
			System.out.println("  status event " + event[0] + ": " + event[1]);
		}
	}

	@Test
	public void run() throws Exception {
		AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		wrapper.setActivity(Robolectric.setupActivity(Activity.class));
		FREExtension extension = new DangleahkmSdkExtention();
		extension.initialize();
		ctx = extension.createContext("");
		call("SdkInit", null);
		call("Login", null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText("player1");
		System.out.println("typed player1 into the sign-in dialog");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		events();
		call("GetSystemInfo", null);
		call("Pay", "{\"rmb\":\"6\",\"sid\":\"7\"}");
		call("Logout", null);
		// The SDK reference is taken before the states are sent, because DESTROYED is expected to
		// clear DangleahkmConstants.dorrevik.
		Dorrevik sdk = DangleahkmConstants.dorrevik;
		// values() walks the states in declaration order.
		for (ActivityState state : ActivityState.values()) {
			wrapper.setState(state);
		}
		System.out.println("the SDK saw " + sdk.calls);
		ctx.dispose();
		extension.dispose();
	}
}
