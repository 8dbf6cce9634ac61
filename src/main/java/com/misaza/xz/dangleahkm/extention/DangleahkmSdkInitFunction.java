/*
 * Native-extension function that creates the Dorrevik SDK instance for the current activity and
 * stores it in DangleahkmConstants, where the login, logout, pay and life-cycle code read it, so
 * it must run before them. On success it dispatches SdkInitSucc and returns true. On any exception
 * it dispatches SdkInitFailed and returns the exception message.
 */
package com.misaza.xz.dangleahkm.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrevik.Dorrevik;
import com.misaza.xz.dangleahkm.extention.util.DangleahkmConstants;

public class DangleahkmSdkInitFunction implements FREFunction {
	
	public static final String FUNCTION_NAME = "SdkInit";
	
	@Override
	public FREObject call(FREContext context, FREObject[] arg1) {
		FREObject object = null;
		try {
			object = FREObject.newObject(false);
			
			Dorrevik dorrevik = Dorrevik.getInstance(context.getActivity(),
					"YOUR_CHANNEL_ID",// 渠道 channel
					"YOUR_CHANNEL_KEY",// 渠道 认证key等
					"YOUR_GAME_ID",// 游戏id
					"YOUR_GAME_SECRET");// 游戏密匙
			dorrevik.setInitLocation(2);
			// The instance is stored only after setInitLocation returns, so an exception earlier
			// in this method leaves any previous instance in place.
			DangleahkmConstants.dorrevik = dorrevik;
			
			context.dispatchStatusEventAsync("SdkInitSucc", "");
			
			object = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				context.dispatchStatusEventAsync("SdkInitFailed", "");
				object = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
				
			}	
		}
		return object;
	}

}
