/*
 * Receives the SDK's login, logout, payment and error outcomes through empty methods, so a caller
 * subclasses it and overrides only the events it needs.
 */
package com.dorrevik;

import android.os.Bundle;

/**
 * SDK回调，按需重写
 */
public class CallbackListener {

	public void onLoginSuccess(Bundle args) {
	}

	public void onLoginError(DorrevikError error) {
	}

	public void onLogoutSuccess() {
	}

	public void onLogoutError(DorrevikError error) {
	}

	public void onPaymentSuccess(String outTradeNo) {
	}

	public void onPaymentError(DorrevikError error, String outTradeNo) {
	}

	public void onError(Error err) {
	}
}
