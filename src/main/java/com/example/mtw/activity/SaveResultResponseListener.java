/*
 * Forwards any raw string reply unchanged to the activity's parseSaveResultInfo; it does no
 * parsing itself.
 */
package com.example.mtw.activity;

import com.android.volley.Response;

class SaveResultResponseListener implements Response.Listener<String> {
	final FukuanSettle_Activity activity;
	SaveResultResponseListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, String response) {
		activity.parseSaveResultInfo(response);
	}
}
