/*
 * Handles the product-list response for the LianShi add screen. On status 0 each entry of "list"
 * is parsed into a LianShiProductItem. It is stored in product_list as a map with "name" and "id"
 * keys, the form the item click listeners read back.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LianShiAddProductListListener implements Response.Listener<JSONObject>{

	final Activity_YingXiao_LianShi_Add activity;
	
	public LianShiAddProductListListener(
			Activity_YingXiao_LianShi_Add activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
			if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
				try {
					JSONArray list = response.getJSONArray("list");
					for (int i = 0; i < list.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						Gson gson = new Gson();
						LianShiProductItem data = gson.fromJson(list.get(i)
								.toString(), LianShiProductItem.class);
						map.put("name", data.getName());
						map.put("id", data.getId());
						// Appended without notifying any adapter here.
						activity.    product_list.add(map);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				String code = response.optString("code");
				// A failure code of "99" ends silently; every other failure shows the trimmed msg.
				if (code.equals("99")) {
				}else {
					activity.    toast(response.optString("msg").trim());
				}
			}
	}

}
