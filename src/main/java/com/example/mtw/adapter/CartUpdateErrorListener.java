/*
 * Handles a failed quantity update by showing a network error toast and re-enabling the row's plus
 * and minus buttons that updateCount disabled.
 */
package com.example.mtw.adapter;

import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class CartUpdateErrorListener implements com.android.volley.Response.ErrorListener {

	final CartAdapter adapter;
	final CartHolder holder;

	CartUpdateErrorListener(CartAdapter adapter, CartHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastManager.showToast("网络连接失败，请稍后再试");
		holder.iv_plus.setEnabled(true);
		holder.iv_sub.setEnabled(true);
	}
}
