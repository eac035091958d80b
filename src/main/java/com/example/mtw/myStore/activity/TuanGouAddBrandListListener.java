/*
 * Handles the brand-list response for the TuanGou add screen. On status 0 it turns each entry of
 * "list" into a TuanGouBrandItem, appends it to brand_list and refreshes lv_brand's adapter. On
 * any other status it shows the server's msg.
 */
package com.example.mtw.myStore.activity;

import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TuanGouAddBrandListListener  implements Response.Listener<JSONObject>{

	final Activity_YingXiao_TuanGou_Add activity;
	
	public TuanGouAddBrandListListener(
			Activity_YingXiao_TuanGou_Add activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			try {
				// If "list" is absent or not an array, getJSONArray throws and the catch leaves
				// brand_list and the adapter unchanged.
				JSONArray list = response.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					Gson gson = new Gson();
					TuanGouBrandItem bean = gson.fromJson(list.get(i)
							.toString(), TuanGouBrandItem.class);
					// Appends, so a later response adds its brands after the earlier ones.
					activity. brand_list.add(bean);
				}
				((BaseAdapter) activity. lv_brand.getAdapter())
						.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			activity. toast(response.optString("msg").trim());
		}
	}

}
