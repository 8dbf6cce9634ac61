/*
 * Saves one password per memberId in a private shared-preferences file; each getInstance call
 * builds a new wrapper over that same file.
 */
package com.dorrevik.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的账号密码，按memberId存放
 */
public final class AccountCache {

	private final SharedPreferences prefs;

	private AccountCache(Context context) {
		prefs = context.getSharedPreferences("dcn_accounts", Context.MODE_PRIVATE);
	}

	public static AccountCache getInstance(Context context) {
		return new AccountCache(context);
	}

	public void updatePassword(String memberId, String password) {
		// apply writes in the background, and a repeated memberId replaces the earlier password.
		prefs.edit().putString(memberId, password).apply();
	}
}
