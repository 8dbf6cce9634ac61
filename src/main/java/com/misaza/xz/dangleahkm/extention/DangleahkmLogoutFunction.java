/*
 * Native-extension function that asks the Dorrevik SDK held in DangleahkmConstants to log out and
 * reports the result through LogoutSucc or LogoutFailed status events. The call returns true once
 * logout has been requested. If the call throws, it returns the exception message instead, which
 * includes the case where SdkInit has not stored the SDK.
 */
package com.misaza.xz.dangleahkm.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrevik.CallbackListener;
import com.dorrevik.DorrevikError;
import com.misaza.xz.dangleahkm.extention.util.DangleahkmConstants;

public class DangleahkmLogoutFunction implements FREFunction {

	public static final String FUNCTION_NAME = "Logout";

	@Override
	public FREObject call(final FREContext ctx, FREObject[] args) {
		FREObject freObject = null;
		try {
			freObject = FREObject.newObject(false);
			DangleahkmConstants.dorrevik.logout(ctx.getActivity(),
					new CallbackListener() {

						@Override
						public void onLogoutSuccess() {
							ctx.dispatchStatusEventAsync("LogoutSucc", "注销成功");
						}

						@Override
						public void onError(Error err) {
							ctx.dispatchStatusEventAsync("LogoutFailed",
									err.getMessage());
						}

						@Override
						public void onLogoutError(DorrevikError dorrevikError) {
							ctx.dispatchStatusEventAsync("LogoutFailed",
									dorrevikError.getMErrorMessage());
						}
					});
			freObject = FREObject.newObject(true);
		} catch (Exception ex) {
			// A failure to start logout goes out as the same LogoutFailed event used for
			// SDK-reported errors and carries the raw exception message.
			ctx.dispatchStatusEventAsync("LogoutFailed", ex.getMessage());
			try {
				freObject = FREObject.newObject(ex.getMessage());
			} catch (FREWrongThreadException e) {

			}
		}
		return freObject;
	}
}
