/*
 * For code "00", reads orderCount (0 when absent) and shows it through setTv_car_count on
 * tv_daifucount; any other code is ignored.
 */
package com.example.mtw.activity.person;

import org.json.JSONObject;

class OrderCountListener implements com.android.volley.Response.Listener<JSONObject> {
	private final Order_Activity activity;
	OrderCountListener(Order_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object t, JSONObject response) {
		// optString gives an empty string for a missing code, which falls through.
		String code = response.optString("code");

		if (code.equals("00")) {

			int count = response.optInt("orderCount", 0);

			activity.setTv_car_count(activity.tv_daifucount, count);

		}
	}
}
