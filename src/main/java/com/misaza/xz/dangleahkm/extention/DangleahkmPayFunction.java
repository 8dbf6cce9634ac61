/*
 * Native-extension function that starts an SDK payment from a JSON argument and reports the
 * outcome through PaySucc or PayFailed status events. The first argument must be a JSON string
 * with rmb and sid fields: rmb gives the amount and sid goes into a generated order id. The call
 * returns true once the payment dialog is opened, and the result arrives later through the
 * callbacks.
 */
package com.misaza.xz.dangleahkm.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrevik.CallbackListener;
import com.dorrevik.DorrevikError;
import com.misaza.xz.dangleahkm.extention.util.DangleahkmConstants;

import net.sf.json.JSONObject;

public class DangleahkmPayFunction implements FREFunction {

	public static final String FUNCTION_NAME = "Pay";
	

	@Override
	public FREObject call(final FREContext ctx, FREObject[] arr) {
		
		FREObject freObject = null;
		
		try {
			freObject = FREObject.newObject(false);
					
			JSONObject p = JSONObject.fromObject(arr[0].getAsString());
			
			Integer goodsPrice;			
			// A blank rmb falls back to an amount of 100; any other value must parse as an
			// integer, so "6.5" throws and is reported as PayFailed.
			if(p.getString("rmb")==null || 
					p.getString("rmb").trim().equalsIgnoreCase("")){
		    	goodsPrice = 100;		    	
		    }else{
		    	goodsPrice = Integer.parseInt(p.getString("rmb").toString());
		    }		
			
			// The order id joins a fixed prefix, the sid and the current milliseconds, so sid 3
			// gives dangleahkm_3_ followed by the timestamp.
			String orderId = "dangleahkm_" + p.getString("sid") + "_" + System.currentTimeMillis();
			
			// The integer amount is passed to the dialog as a float, so 100 becomes 100.0,
			// together with a fixed item label.
			float goodsMoney = Float.parseFloat(goodsPrice.toString());
			DangleahkmConstants.dorrevik.openPaymentDialog(ctx.getActivity(), goodsMoney, "元宝", 
					orderId, new CallbackListener() {

				@Override
				public void onError(Error err) {
					ctx.dispatchStatusEventAsync("PayFailed", err.getMessage());
				}

				@Override
				public void onPaymentError(DorrevikError dorrevikError,
						String outTradeNo) {
					ctx.dispatchStatusEventAsync("PayFailed",
							"订单号为:"+outTradeNo+","+dorrevikError.getMErrorMessage());
				}

				@Override
				public void onPaymentSuccess(String outTradeNo) {
					ctx.dispatchStatusEventAsync("PaySucc",
							"订单号为:"+outTradeNo);
				}
			});
			freObject = FREObject.newObject(true);
		} catch (Exception ex) {
			ctx.dispatchStatusEventAsync("PayFailed", ex.getMessage());
			try {
				freObject = FREObject.newObject(ex.getMessage());
			} catch (FREWrongThreadException e) {

			}
		}

		return freObject;
	}
}
