/*
 * Handles the plus button of a cart row by asking the adapter to send a +1 change, with type 0
 * marking it as an increase.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.GouWuChe_Bean_New.ListBean;

class CartIncreaseClickListener implements View.OnClickListener{

	final CartAdapter adapter;
	final ListBean resEntity;
	final Object holder;

	CartIncreaseClickListener(CartAdapter adapter, ListBean resEntity, Object holder) {
		this.adapter = adapter;
		this.resEntity = resEntity;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.updateCount(1, resEntity, (CartHolder) holder, 0);
	}

}
