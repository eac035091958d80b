/*
 * Hands each JSONObject response unchanged to activity.parseJson; the first argument t is not
 * used.
 */
package com.example.mtw.activity.person;

import org.json.JSONObject;

class PersonInfoParseListener implements com.android.volley.Response.Listener<JSONObject> {
	private final PersonInfoActivity activity;
	PersonInfoParseListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object t, JSONObject response) {
		activity.parseJson(response);
	}
}
