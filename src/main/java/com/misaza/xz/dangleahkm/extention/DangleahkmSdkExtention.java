/*
 * Extension entry point that creates one DangleahkmSdkContext on the first request and returns
 * that same instance for every later createContext call, whatever type string is passed.
 */
package com.misaza.xz.dangleahkm.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DangleahkmSdkExtention implements FREExtension {

	private DangleahkmSdkContext context;
	
	@Override
	public FREContext createContext(String arg0) {
		if (context == null) {
			context = new DangleahkmSdkContext();
		}
		return context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
