/*
 * Extension context that registers the callable functions and ties the shared Dorrevik instance to
 * the host activity's life cycle. getFunctions starts from the map returned by JunyouExtHelp and
 * adds five functions under their FUNCTION_NAME keys, so an existing entry with the same name is
 * replaced. The constructor subscribes to activity state changes and dispose unsubscribes. Resume,
 * pause and destroy reach the SDK only after SdkInit has stored it.
 */
package com.misaza.xz.dangleahkm.extention;

import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.junyou.extention.JunyouExtHelp;
import com.misaza.xz.dangleahkm.extention.util.DangleahkmConstants;

import java.util.Map;

public class DangleahkmSdkContext extends FREContext implements
		StateChangeCallback {

	private AndroidActivityWrapper aaw;

	public DangleahkmSdkContext() {
		// The wrapper is fetched at construction, so state changes are received from creation
		// until dispose.
		aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		aaw.addActivityStateChangeListner(this);
	}

	@Override
	public void dispose() {
		// The null check and the reset let dispose run more than once without error.
		if (aaw != null) {
			aaw.removeActivityStateChangeListner(this);
			aaw = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = JunyouExtHelp.getJunyouFunctions();
		functionMap.put(DangleahkmSdkInitFunction.FUNCTION_NAME,
				new DangleahkmSdkInitFunction());
		functionMap.put(DangleahkmLoginFunction.FUNCTION_NAME,
				new DangleahkmLoginFunction());
		functionMap.put(DangleahkmLogoutFunction.FUNCTION_NAME,
				new DangleahkmLogoutFunction());
		functionMap.put(DangleahkmPayFunction.FUNCTION_NAME,
				new DangleahkmPayFunction());
		functionMap.put(DangleahkmGetSystemInfoFunction.FUNCTION_NAME,
				new DangleahkmGetSystemInfoFunction());
		
		return functionMap;
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState activityState) {
		switch (activityState) {
		case RESUMED:

			if (DangleahkmConstants.dorrevik != null) {
				DangleahkmConstants.dorrevik.resume(getActivity());
			}

			break;
		case PAUSED:

			if (DangleahkmConstants.dorrevik != null) {
				DangleahkmConstants.dorrevik.pause();
			}

			break;
		case DESTROYED:

			// Clearing the shared reference makes later Login, Logout and Pay calls fail with
			// their Failed events until SdkInit runs again.
			if (DangleahkmConstants.dorrevik != null) {
				DangleahkmConstants.dorrevik.destroy();
				DangleahkmConstants.dorrevik = null;
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
	}

}
