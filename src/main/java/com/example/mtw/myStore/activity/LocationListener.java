/*
 * Reads the store's saved map point from a server reply and moves the locate screen's map there,
 * but only when the reply's store status parses to 0.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class LocationListener implements Response.Listener<JSONObject> {

	final Activity_StoreLocate activity;

	LocationListener(Activity_StoreLocate activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object object, JSONObject jsonObject) {
		if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
			// The reply's x becomes the latitude and y the longitude; both must be numeric strings
			// or parseDouble throws.
			activity.shopPoint[0] = Double.parseDouble(jsonObject.optString("x"));
			activity.shopPoint[1] = Double.parseDouble(jsonObject.optString("y"));

			activity.setMaplatLng(new LatLng(activity.shopPoint[0], activity.shopPoint[1]));
		}
	}
}
