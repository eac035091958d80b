/*
 * Stores the user's bank information on Activity_Caiwu_Tixianxxx when the reply's result code is
 * "00", parsing the whole reply into a UserBankBean with Gson. Code "99" hands BusyErrorHandler
 * the msg field of the jo given at construction, and other codes leave UserBankbean unchanged.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.bean.UserBankBean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONObject;

class UserBankResponseListener implements Response.Listener<JSONObject> {
	final Activity_Caiwu_Tixianxxx activity;
	final JSONObject jo;
	
	UserBankResponseListener(Activity_Caiwu_Tixianxxx activity, JSONObject jo){
		this.activity=activity;
		this.jo=jo;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.getResultCode(response).equals("00")) {
			activity. UserBankbean = new Gson().fromJson(response.toString(),
					UserBankBean.class);

		} else if (ResponseParser.getResultCode(response).equals("99")) {
			BusyErrorHandler.code99(jo.optString("msg"));
		}

	}

}
