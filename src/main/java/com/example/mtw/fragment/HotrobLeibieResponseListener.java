/*
 * Parses a successful product list reply for Hotrob_Leibie_Fragment and hands it to refreshData;
 * code "99" is passed to BusyErrorHandler.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.bean.ProductListResponse;
import com.example.mtw.util.BusyErrorHandler;
import com.google.gson.Gson;

import org.json.JSONObject;

class HotrobLeibieResponseListener implements Response.Listener<JSONObject> {
	final Hotrob_Leibie_Fragment fragment;

	HotrobLeibieResponseListener(Hotrob_Leibie_Fragment hotrob_Leibie_Fragment) {
		this.fragment = hotrob_Leibie_Fragment;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// Codes are compared as exact strings. A missing code reads as empty and, like any code
		// not listed, does nothing.
		String result = response.optString("code");
		switch (result) {
		case "00":
			Gson gson = new Gson();
			ProductListResponse listResponse2 = gson.fromJson(
					response.toString(), ProductListResponse.class);
			fragment.refreshData(listResponse2);
			break;
		case "99":
			BusyErrorHandler.code99(response.toString());
			break;

		}

	}

}
