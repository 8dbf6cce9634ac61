/*
 * Robolectric tests that drive the reset fragment against an SdkServer. Each reset call builds a
 * fresh activity and fragment, types a password, clicks the button, then runs the queued
 * background work and the main looper, so the request's callback has finished before any
 * assertion. The paused executor holds AsyncTask work until runAll is called.
 */
package com.dorrevik.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorrevik.CallbackListener;
import com.dorrevik.server.SdkServer;
import com.dorrevik.to.ResetInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginResetFragmentTest {

	private final PausedExecutorService background = new PausedExecutorService();
	private final List<Error> errors = new ArrayList<Error>();
	private SdkServer server;

	@Before
	public void start() throws Exception {
		// This must come before any execute, so that requests queue on the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		// The server gets no list items because these tests call only /reset.
		server = new SdkServer(Collections.<String>emptyList());
	}

	@After
	public void stop() {
		server.stop();
	}

	private LoginResetFragment reset(String phone, String password) {
		Activity activity = Robolectric.setupActivity(Activity.class);
		LoginResetFragment fragment = LoginResetFragment.newInstance(
				new ResetInfo("alice", "old", phone, "42"), new CallbackListener() {
					@Override
					public void onError(Error err) {
						errors.add(err);
					}
				}, server.url() + "/reset");
		activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		fragment.passwordInput.setText(password);
		((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(1).performClick();
		// Order matters: running the background work first produces the result, then idling the
		// main looper delivers onPostExecute.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// Every outcome must end with stopLoadData, or a later click on the same fragment would be
		// ignored.
		assertFalse(fragment.loading);
		return fragment;
	}

	@Test
	public void resetShowsTheResultPageAndSavesThePassword() {
		LoginResetFragment fragment = reset("13800000000", "new1");
		assertEquals(View.VISIBLE, fragment.page.getVisibility());
		assertEquals("alice", fragment.accountView.getText().toString());
		assertEquals("new1", fragment.newPasswordView.getText().toString());
		assertEquals("13800000000", fragment.bindView.getText().toString());
		assertEquals("new1", fragment.resetInfo.password);
		// The saved password is read back from the same preferences file and key that AccountCache
		// writes.
		assertEquals("new1", fragment.context.getSharedPreferences("dcn_accounts",
				Context.MODE_PRIVATE).getString("42", null));
	}

	@Test
	public void unboundPhoneServerMessageAndFailure() {
		// A null phone is expected to show the unbound text in the phone field.
		assertEquals("未绑定", reset(null, "new1").bindView.getText().toString());

		// An empty password is expected to be refused with a long toast, leaving the form shown
		// and the held password unchanged.
		LoginResetFragment fragment = reset("1", "");
		assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertEquals(View.GONE, fragment.page.getVisibility());
		assertEquals("old", fragment.resetInfo.password);

		// With the server stopped the fetch itself fails; the test expects a failure toast and
		// exactly one onError call.
		server.stop();
		reset("1", "new1");
		assertEquals("密码重置失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, errors.size());
	}
}
