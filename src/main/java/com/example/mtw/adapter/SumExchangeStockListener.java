/*
 * Checks the stock reply and adds the item to the cart through its adapter only when the stock is
 * above zero.
 */
package com.example.mtw.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class SumExchangeStockListener implements Response.Listener<JSONObject>{
	final SumExchangeAddToCartListener clickListener;
	
	SumExchangeStockListener(SumExchangeAddToCartListener listener) {
		clickListener = listener;
	}
	@Override
	public void onResponse(Object tag, JSONObject response) {
		try {
			// A missing or non-numeric stock throws JSONException, which is only printed, so no
			// toast appears and nothing is added.
			int kucun=response.getInt("stock");
			if(kucun<=0){
				ToastManager.showToast("库存不足，请稍后兑换");
			}else{
				clickListener.outer.addToCart(clickListener.resEntity);		
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
