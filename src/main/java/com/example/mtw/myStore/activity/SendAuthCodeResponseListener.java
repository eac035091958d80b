package com.example.mtw.myStore.activity;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Reply to a send-auth-code request: hands it to the owning screen's own listener, which
 * re-enables the save button and lets the screen parse the code.
 */
class SendAuthCodeResponseListener implements Response.Listener<JSONObject> {

	private final Response.Listener<JSONObject> listener;

	SendAuthCodeResponseListener(Activity_Caiwu_Tixianxxx activity) {
		listener = new SavePswResponseListener(activity);
	}

	SendAuthCodeResponseListener(Activity_Jinbiyewu activity) {
		listener = new JinbiInfoResponseListener(activity);
	}

	SendAuthCodeResponseListener(Activitys_Duihuan_Pay_Activity activity) {
		listener = new SavePswResponseListener2(activity);
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		listener.onResponse(tag, response);
	}
}
