// Stand-in for the game server's token check: answers the check_token post from the sign-in
// stand-in's live tokens, without network.
package com.junyou.utils.http;

import android.net.Uri;

import com.dorrevik.Dorrevik;

public class HttpMocker {

	public static String requestMockPost(String url, String params) {
		Uri form = Uri.parse("?" + params);
		if (!url.endsWith("_check_token.do")) {
			return "{\"error_code\":404}";
		}
		boolean live = Dorrevik.isLiveToken(form.getQueryParameter("memberId"),
				form.getQueryParameter("token"));
		return "{\"error_code\":" + (live ? 0 : 1) + "}";
	}
}
