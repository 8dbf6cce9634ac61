// Stand-in for the channel SDK's error: a message.
package com.dorrevik;

public class DorrevikError {

	private final String mErrorMessage;

	public DorrevikError(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public String getMErrorMessage() {
		return mErrorMessage;
	}
}
