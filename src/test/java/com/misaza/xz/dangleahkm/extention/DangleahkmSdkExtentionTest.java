/*
 * Tests the AIR extension by calling its FREFunctions by name through the context and reading the
 * status events it records in ctx.events. Each test starts from an initialised extension whose
 * SdkInit returned "true", and ends by sending DESTROYED and disposing the context. Background
 * AsyncTask work waits until settle runs it, so a test can act between a login and the end of its
 * request.
 */
package com.misaza.xz.dangleahkm.extention;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrevik.Dorrevik;
import com.misaza.xz.dangleahkm.extention.util.DangleahkmConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DangleahkmSdkExtentionTest {

	private final PausedExecutorService background = new PausedExecutorService();
	/**
	 * The wrapper is shared, so setActivity must give it a live activity before the extension is
	 * initialised.
	 */
	private final AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
	private DangleahkmSdkExtention extention;
	private FREContext ctx;

	@Before
	public void start() {
		ShadowPausedAsyncTask.overrideExecutor(background);
		wrapper.setActivity(Robolectric.setupActivity(Activity.class));
		extention = new DangleahkmSdkExtention();
		extention.initialize();
		ctx = extention.createContext("");
		assertEquals("true", call("SdkInit", null));
	}

	@After
	public void stop() {
		wrapper.setState(ActivityState.DESTROYED);
		ctx.dispose();
	}

	private String call(String name, String arg) {
		try {
			// Each result is turned into text with String.valueOf, so any return value compares as
			// a string; a thrown exception fails the test.
			return String.valueOf(ctx.getFunctions().get(name).call(ctx,
					new FREObject[] { FREObject.newObject(arg) }));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private String lastEvent() {
		// Each recorded event is an array of two strings; the latest one is joined as its first
		// and second entries with a space between them.
		String[] event = ctx.events.get(ctx.events.size() - 1);
		return event[0] + " " + event[1];
	}

	/**
	 * Login is expected to show an AlertDialog with an EditText of id android.R.id.edit. The name
	 * is typed, the chosen button is clicked, and idling the looper lets the click handlers run.
	 */
	private void login(String name, int button) {
		assertEquals("true", call("Login", null));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void settle() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startAndSdkInitGiveOneContextAndKeepTheSdk() {
		// createContext is expected to return the same context whatever id it is given.
		assertSame(ctx, extention.createContext("other"));
		assertEquals("SdkInitSucc ", lastEvent());
		assertEquals(2, DangleahkmConstants.dorrevik.initLocation);
	}

	@Test
	public void loginSendsUidAfterTokenCheck() {
		login("alice", AlertDialog.BUTTON_POSITIVE);
		settle();
		// The uid is expected to be the prefix followed by digits.
		assertTrue(lastEvent(), lastEvent().matches("LoginSucc \\{\"uid\":\"dangleahkm\\d+\"\\}"));
	}

	@Test
	public void logoutSendsSucc() {
		assertEquals("true", call("Logout", null));
		assertEquals("LogoutSucc 注销成功", lastEvent());
	}

	@Test
	public void payAnswersUnpaidUnlessPaid() {
		assertEquals("true", call("Pay", "{\"rmb\":\"6\",\"sid\":\"7\"}"));
		assertTrue(lastEvent().matches("PayFailed 订单号为:dangleahkm_7_\\d+,unpaid 6.0元宝"));
		// After setPaying(true), the same Pay request is expected to report success.
		DangleahkmConstants.dorrevik.setPaying(true);
		call("Pay", "{\"rmb\":\"6\",\"sid\":\"7\"}");
		assertTrue(lastEvent().matches("PaySucc 订单号为:dangleahkm_7_\\d+"));
	}

	@Test
	public void systemInfoAddsFlags() {
		FREObject info = ctx.getFunctions().get("GetSystemInfo").call(ctx, null);
		assertEquals("1", info.getProperty("GAME_PAY").getAsString());
		assertEquals("1", info.getProperty("isSupportLogout").getAsString());
		assertEquals(android.os.Build.MODEL, info.getProperty("model").getAsString());
	}

	@Test
	public void lifecycleReachesSdkUntilDestroyedOrDisposed() {
		Dorrevik sdk = DangleahkmConstants.dorrevik;
		wrapper.setState(ActivityState.RESUMED);
		wrapper.setState(ActivityState.PAUSED);
		wrapper.setState(ActivityState.DESTROYED);
		// DESTROYED is expected to clear the shared SDK reference. Later states must not reach the
		// old SDK, which should have seen only resume, pause and destroy.
		assertNull(DangleahkmConstants.dorrevik);
		wrapper.setState(ActivityState.RESUMED);
		assertEquals(Arrays.asList("resume", "pause", "destroy"), sdk.calls);

		call("SdkInit", null);
		// After dispose, a PAUSED state is expected to reach no SDK, so the freshly initialised
		// one records no calls.
		ctx.dispose();
		wrapper.setState(ActivityState.PAUSED);
		assertTrue(DangleahkmConstants.dorrevik.calls.isEmpty());
	}

	@Test
	public void errorPaths() {
		// This second account, with Logout called before the pending work runs, is expected to end
		// in a token failure event.
		login("bob", AlertDialog.BUTTON_POSITIVE);
		call("Logout", null);
		settle();
		assertEquals("LoginFailed 用户token验证失败", lastEvent());

		// The negative button is expected to produce a cancelled login event at once, with no
		// background work.
		login("bob", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("LoginFailed 登陆失败,cancelled", lastEvent());

		// A blank rmb is expected to be charged as 100.
		call("Pay", "{\"rmb\":\" \",\"sid\":\"7\"}");
		assertTrue(lastEvent(), lastEvent().endsWith("unpaid 100.0元宝"));
		// A non-integer rmb makes Pay return the NumberFormatException message and also send it as
		// a PayFailed event.
		assertEquals("For input string: \"6.5\"", call("Pay", "{\"rmb\":\"6.5\",\"sid\":\"7\"}"));
		assertEquals("PayFailed For input string: \"6.5\"", lastEvent());
	}
}
