/*
 * Receives the reply for the fragment's product list. Code "00" is parsed by Gson into a
 * ProductListResponse and passed to refreshData, and code "99" goes to BusyErrorHandler.code99.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.bean.ProductListResponse;
import com.example.mtw.util.BusyErrorHandler;
import com.google.gson.Gson;

import org.json.JSONObject;

class HotRobYugaoResponseListener implements Response.Listener<JSONObject> {
	final HotRob_Yugao_Fragment fragment;

	HotRobYugaoResponseListener(HotRob_Yugao_Fragment hotRob_Yugao_Fragment) {
		this.fragment = hotRob_Yugao_Fragment;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// optString yields an empty string when "code" is missing, so such a reply falls through
		// the switch untouched, like any code other than 00 or 99.
		String result = response.optString("code");
		switch (result) {
		case "00":
			Gson gson = new Gson();
			ProductListResponse listResponse = gson.fromJson(
					response.toString(), ProductListResponse.class);
			fragment.refreshData(listResponse);
			break;
		case "99":
			BusyErrorHandler.code99(response.toString());
			break;

		}

	}

}
