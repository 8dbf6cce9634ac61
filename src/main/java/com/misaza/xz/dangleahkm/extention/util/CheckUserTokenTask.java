/*
 * Checks a member's token against a remote endpoint off the UI thread and reports the outcome
 * through a callback. doInBackground posts the URL-encoded memberId and token, parses the reply as
 * JSON and yields true only when error_code is 0. Any exception during encoding, the request or
 * parsing yields false rather than propagating. onPostExecute then calls onSucc or onFailed on the
 * main thread.
 */
package com.misaza.xz.dangleahkm.extention.util;

import android.os.AsyncTask;

import com.junyou.utils.http.HttpMocker;

import net.sf.json.JSONObject;

import java.net.URLEncoder;

public class CheckUserTokenTask extends AsyncTask<Void, Void, Boolean> {

    private String memberId;
    private String token;
    private ICallBackFunction callback;

    public CheckUserTokenTask(String memberId, String token, ICallBackFunction callback) {
        super();
        this.memberId = memberId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... aVoids) {
        try {
            String result = HttpMocker.requestMockPost("https://sdk.example/xzsdk/dangleahkm_check_token.do",
                    "memberId=" + URLEncoder.encode(memberId, "UTF-8") + "&token="
                            + URLEncoder.encode(token, "UTF-8"));

            JSONObject resultObject = JSONObject.fromObject(result);
            int errorCode = resultObject.getInt("error_code");

            if (errorCode == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // result is never null here, because doInBackground returns only true or false.
        if (result) {
            this.callback.onSucc();
        } else {
            this.callback.onFailed();
        }
    }

    public interface ICallBackFunction {
        void onSucc();

        void onFailed();
    }
}
