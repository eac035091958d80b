/*
 * Handles the minus button of a cart row by asking the adapter for a -1 update, but only while the
 * shown quantity is above one.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.GouWuChe_Bean_New.ListBean;

class CartDecreaseClickListener implements View.OnClickListener {

	final CartAdapter adapter;
	final Object holder;
	final ListBean resEntity;

	CartDecreaseClickListener(CartAdapter adapter, Object holder, ListBean resEntity) {
		this.adapter = adapter;
		this.holder = holder;
		this.resEntity = resEntity;
	}

	@Override
	public void onClick(View v) {
		int count = Integer.parseInt(((CartHolder) holder).g_product_count.getText().toString().trim());
		// At 1 or less, no request is sent and the count text is reset to 1.
		if (count <= 1) {
			((CartHolder) holder).g_product_count.setText(1+"");
		} else {
			adapter.updateCount(-1, resEntity, (CartHolder) holder, 1);
		}
	}
}
