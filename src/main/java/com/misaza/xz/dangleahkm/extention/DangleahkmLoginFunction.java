/*
 * Native-extension function that opens the login dialog of the Dorrevik instance held in
 * DangleahkmConstants and reports the outcome to ActionScript through status events. A successful
 * SDK login is not reported directly. The member id and token are first checked by
 * CheckUserTokenTask, and only its onSucc dispatches LoginSucc. Every failure path dispatches
 * LoginFailed. If SdkInit has not stored the SDK, the null reference throws and is reported as
 * LoginFailed.
 */
package com.misaza.xz.dangleahkm.extention;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrevik.CallbackListener;
import com.dorrevik.DorrevikError;
import com.misaza.xz.dangleahkm.extention.util.CheckUserTokenTask;
import com.misaza.xz.dangleahkm.extention.util.DangleahkmConstants;

public class DangleahkmLoginFunction implements FREFunction {

	private static final String PLATFORM_NAME = "dangleahkm";
	
	public static final String FUNCTION_NAME = "Login";

	@Override
	public FREObject call(final FREContext ctx, FREObject[] arg1) {
		FREObject freObject = null;
		try {
			freObject = FREObject.newObject(false);
			DangleahkmConstants.dorrevik.openLoginDialog(ctx.getActivity(),
					new CallbackListener() {

						@Override
						public void onLoginSuccess(Bundle agrs) {
							final String memberId = agrs.getString("dj_mid");
							final String token = agrs.getString("dj_token");
							new CheckUserTokenTask(memberId, token, new CheckUserTokenTask.ICallBackFunction(){
								@Override
								public void onSucc(){
									// The uid in the JSON payload is the platform name followed
									// directly by the member id with no separator, so member 123
									// gives dangleahkm123.
									ctx.dispatchStatusEventAsync(
											"LoginSucc", "{\"uid\":\""
													+ PLATFORM_NAME
													+ memberId
													+ "\"}");
								}
								@Override
								public void onFailed(){
									ctx.dispatchStatusEventAsync("LoginFailed", "用户token验证失败");
								}
							}).execute();							
						}

						@Override
						public void onError(Error err) {
							ctx.dispatchStatusEventAsync("LoginFailed",
									"登陆失败," + err.getMessage());
						}

						@Override
						public void onLoginError(
								DorrevikError dorrevikError) {
							ctx.dispatchStatusEventAsync("LoginFailed",
									"登陆失败," + dorrevikError.getMErrorMessage());
						}

					});
			// Reached only when openLoginDialog returns without throwing, so true means the dialog
			// was opened, not that login succeeded.
			freObject = FREObject.newObject(true);
		} catch (Exception ex) {			 
			ctx.dispatchStatusEventAsync("LoginFailed", "err:" + ex.getMessage());
			try {
				freObject = FREObject.newObject(ex.getMessage());
			} catch (FREWrongThreadException e) {
				
			}			
		}
        return freObject;
        
	}
}
