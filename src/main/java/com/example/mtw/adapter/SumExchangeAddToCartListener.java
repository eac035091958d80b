/*
 * Starts the add-to-cart flow for one exchange item. Without a login token it opens the login
 * screen; otherwise it asks the server for the item's stock and lets SumExchangeStockListener
 * decide whether to add the item.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SumExchangeAddToCartListener implements View.OnClickListener{
	final SumExchangeItemAdapter outer;
	final ExchangeProductItem resEntity;
	
	SumExchangeAddToCartListener(SumExchangeItemAdapter adapter, ExchangeProductItem resEntity) {
		outer = adapter;
		this.resEntity=resEntity;
	}
	@Override
	public void onClick(View v) {
		String token=AppPrefs.getToken(outer.context );
		// Only an empty token counts as logged out here, and the check runs before any request, so
		// no stock query is sent in that case.
		if ("".equals(token)) {
			ToastManager.showToast("请先登录");
			outer.context.startActivity(new Intent(outer.context, LoginActivity.class));
		} else {
			Map<String, Object> map=new HashMap<String,Object>();
			// The id is sent as a string, so id 42 becomes {"id":"42"} in the JSON body.
			map.put("id", resEntity.getId()+"");
			JSONObject params = new JSONObject(map);
			JsonObjectRequest request =new JsonObjectRequest(Request.Method.POST, ServerUrls.GetKucun,params, new SumExchangeStockListener(this), new VolleyErrorListener(outer.context));
			MyApplication.getmQueue().add(request);
		}
	}
	
}
