// Stand-in for the Adobe AIR runtime's activity wrapper: it holds the host activity and hands its
// state changes to the listeners.
package com.adobe.air;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper {

	public enum ActivityState {
		RESUMED, PAUSED, DESTROYED
	}

	private static final AndroidActivityWrapper WRAPPER = new AndroidActivityWrapper();
	private final List<StateChangeCallback> listeners = new ArrayList<StateChangeCallback>();
	private Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return WRAPPER;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** The host's part. */
	public void setState(ActivityState state) {
		for (StateChangeCallback listener : new ArrayList<StateChangeCallback>(listeners)) {
			listener.onActivityStateChanged(state);
		}
	}

	public void addActivityStateChangeListner(StateChangeCallback listener) {
		listeners.add(listener);
	}

	public void removeActivityStateChangeListner(StateChangeCallback listener) {
		listeners.remove(listener);
	}
}
