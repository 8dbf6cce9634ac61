/*
 * Builds an ActionScript Object for an AIR extension holding the device model, the Android release
 * and the screen size in pixels, all as strings.
 */
package com.junyou.extention.util;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class SystemInfoUtil {

	/** The device's model, Android version and screen size; null on failure. */
	public static FREObject getSystemInfo(FREContext context) {
		try {
			// Any failure here or in the FREObject calls, such as a null activity, lands in the
			// catch below.
			DisplayMetrics metrics = context.getActivity().getResources().getDisplayMetrics();
			FREObject info = FREObject.newObject("Object", null);
			info.setProperty("model", FREObject.newObject(Build.MODEL));
			info.setProperty("osVersion", FREObject.newObject(Build.VERSION.RELEASE));
			// Sizes are sent as text; for example, a width of 1080 becomes "1080".
			info.setProperty("screenWidth", FREObject.newObject(String.valueOf(metrics.widthPixels)));
			info.setProperty("screenHeight", FREObject.newObject(String.valueOf(metrics.heightPixels)));
			return info;
		} catch (Exception e) {
			// valueOf turns a null message into the text "null", because Log.d rejects a null
			// message.
			Log.d("SystemInfoUtil", String.valueOf(e.getMessage()));
			return null;
		}
	}
}
