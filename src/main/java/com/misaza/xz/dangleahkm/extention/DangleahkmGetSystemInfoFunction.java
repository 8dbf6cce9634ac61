/*
 * Native-extension function that returns the system-information object from SystemInfoUtil with
 * two extra string properties, GAME_PAY and isSupportLogout, each set to "1".
 */
package com.misaza.xz.dangleahkm.extention;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.junyou.extention.util.SystemInfoUtil;

public class DangleahkmGetSystemInfoFunction implements FREFunction {

	public static final String FUNCTION_NAME = "GetSystemInfo";
	
	@Override
	public FREObject call(FREContext context, FREObject[] arg1) {		
		FREObject freObject = SystemInfoUtil.getSystemInfo(context);
		try {
			// If setting either property throws, the error is only logged and the object is
			// returned as built so far.
			freObject.setProperty("GAME_PAY", FREObject.newObject("1"));
			 freObject.setProperty("isSupportLogout",FREObject.newObject("1"));
		} catch (Exception e) {
			Log.d("", e.getMessage());
		}		
		return freObject;
	}

}
