// Stand-in for the channel's sign-in and billing SDK. Sign-in asks for an account name in a plain
// dialog; billing answers unpaid unless a test calls setPaying(true).
package com.dorrevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Dorrevik {

	/** Live tokens by member id. */
	private static final Map<String, String> TOKENS = new HashMap<String, String>();
	private static Dorrevik instance;

	public final List<String> calls = new ArrayList<String>();
	public int initLocation;
	private boolean paying;
	private String memberId;

	public static Dorrevik getInstance(Context context, String channelId, String channelKey,
			String gameId, String gameSecret) {
		if (instance == null) {
			instance = new Dorrevik();
		}
		return instance;
	}

	public static synchronized boolean isLiveToken(String memberId, String token) {
		return token != null && token.equals(TOKENS.get(memberId));
	}

	public void setInitLocation(int initLocation) {
		this.initLocation = initLocation;
	}

	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void openLoginDialog(Activity activity, final CallbackListener listener) {
		final EditText name = new EditText(activity);
		name.setId(android.R.id.edit);
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				login(which == DialogInterface.BUTTON_POSITIVE ? name.getText().toString().trim() : "",
						listener);
			}
		};
		new AlertDialog.Builder(activity).setTitle("Account").setView(name).setCancelable(false)
				.setPositiveButton(android.R.string.ok, answer)
				.setNegativeButton(android.R.string.cancel, answer).show();
	}

	private void login(String name, CallbackListener listener) {
		if (name.isEmpty()) {
			listener.onLoginError(new DorrevikError("cancelled"));
			return;
		}
		memberId = String.valueOf(name.hashCode() & Integer.MAX_VALUE);
		String token = UUID.randomUUID().toString();
		synchronized (Dorrevik.class) {
			TOKENS.put(memberId, token);
		}
		Bundle args = new Bundle();
		args.putString("dj_mid", memberId);
		args.putString("dj_token", token);
		listener.onLoginSuccess(args);
	}

	public void logout(Activity activity, CallbackListener listener) {
		synchronized (Dorrevik.class) {
			TOKENS.remove(memberId);
		}
		memberId = null;
		listener.onLogoutSuccess();
	}

	public void openPaymentDialog(Activity activity, float money, String goodsName, String orderId,
			CallbackListener listener) {
		if (paying) {
			listener.onPaymentSuccess(orderId);
		} else {
			listener.onPaymentError(new DorrevikError("unpaid " + money + goodsName), orderId);
		}
	}

	public void resume(Activity activity) {
		calls.add("resume");
	}

	public void pause() {
		calls.add("pause");
	}

	public void destroy() {
		calls.add("destroy");
		instance = null;
	}
}
