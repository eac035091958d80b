/*
 * On status 0, maps the response into N_Order_Bean, appends its list to activity.listData and
 * refreshes the adapter; any other status changes nothing.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class ReceivedOrderListListener implements com.android.volley.Response.Listener<String> {
	private final Order_Weishouhuo_Activity activity;
	ReceivedOrderListListener(Order_Weishouhuo_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object t, String response) {
		if(ResponseParser.parseSatus(response)==0){
			
			Gson gson=new Gson();
			N_Order_Bean bean=gson.fromJson(response, N_Order_Bean.class);
			
			// addAll appends, so each loaded page adds to the earlier ones instead of replacing
			// them.
			activity.listData.addAll(bean.getList());
			
			activity.adapter.notifyDataSetChanged();
		}
	}
}
