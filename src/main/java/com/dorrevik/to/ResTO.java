/*
 * Turns a server JSON object into an error code, an optional message and a name, and builds a
 * child ResTO for each object in its dataList array.
 */
package com.dorrevik.to;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端返回数据，列表中的每一项也是ResTO
 */
public class ResTO {

	public int errCode;
	/** null when the server sends none. */
	public String errMsg;
	/** What an item of a list shows. */
	public String name;
	private final List<ResTO> dataList = new ArrayList<ResTO>();

	public ResTO(JSONObject json) throws JSONException {
		// optInt gives 0 when errCode is absent or not a number.
		errCode = json.optInt("errCode");
		errMsg = json.isNull("errMsg") ? null : json.getString("errMsg");
		name = json.isNull("name") ? null : json.getString("name");
		JSONArray list = json.optJSONArray("dataList");
		// A missing dataList leaves the list empty; an element that is not an object throws
		// JSONException.
		for (int i = 0; list != null && i < list.length(); i++) {
			dataList.add(new ResTO(list.getJSONObject(i)));
		}
	}

	public List<ResTO> getDataList() {
		return dataList;
	}
}
