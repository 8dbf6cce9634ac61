/*
 * Opens a Uri as a URL stream on the AsyncTask background thread and parses the whole body as one
 * JSON object into a ResTO. The ResTO, or any exception caught, goes to the DataCallback from
 * onPostExecute.
 */
package com.dorrevik.request;

import android.net.Uri;
import android.os.AsyncTask;

import com.dorrevik.android.base.data.DataCallback;
import com.dorrevik.to.ResTO;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a Uri off the UI thread; answers on it with a ResTO, or a failure's cause.
 */
public class ListPageRequest extends AsyncTask<Void, Void, Object> {

	private final Uri uri;
	private final DataCallback callback;

	public ListPageRequest(Uri uri, DataCallback callback) {
		this.uri = uri;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Void... aVoids) {
		try {
			InputStream in = new URL(uri.toString()).openStream();
			try {
				// The \A delimiter makes next() return the whole stream as one token; an empty
				// body makes next() throw, which reaches the callback as a failure.
				return new ResTO(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// The exception is returned, not thrown, so onPostExecute can tell the two outcomes
			// apart by type.
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof Throwable) {
			callback.onFailure((Throwable) result);
		} else {
			callback.onSuccess(result);
		}
	}
}
