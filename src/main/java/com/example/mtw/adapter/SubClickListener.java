/*
 * Lowers a product's quantity by one when the minus control is tapped, never below one.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.StoreProduct;

class SubClickListener implements View.OnClickListener {
	final ProductSelectAdapter adapter;
	final StoreProduct listBean;
	final Object holder;
	SubClickListener(ProductSelectAdapter adapter, StoreProduct listBean, Object holder) {
		this.adapter = adapter;
		this.listBean = listBean;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Example: count 3 becomes 2, count 2 becomes 1, and count 1 or 0 becomes 1.
		listBean.setCount(listBean.getCount()	- 1 > 1 ? listBean.getCount() - 1	: 1);
		((ProductViewHolder3) holder).tv_count.setText(
				String.valueOf(listBean.getCount()));
		adapter.setBottom();
	}
}
