/*
 * On status 0, maps the response into N_Order_Bean and, only when its list is non-empty, appends
 * it to activity.listData and refreshes the adapter.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class UnpaidOrderListListener implements com.android.volley.Response.Listener<String> {
	private final Order_Weifukuan_Activity activity;
	UnpaidOrderListListener(Order_Weifukuan_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object t, String response) {
		if (ResponseParser.parseSatus(response) == 0) {

			Gson gson = new Gson();
			N_Order_Bean bean = gson.fromJson(response, N_Order_Bean.class);
			// An empty page leaves listData and the adapter untouched.
			if (bean.getList().size() != 0 && !bean.getList().isEmpty()) {
				activity.listData.addAll(bean.getList());
				activity.adapter.notifyDataSetChanged();
			}

		}
	}
}
