/*
 * Handles a tap on a product row's plus control: adds one to that product's count and shows the
 * new value in the row.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.StoreProduct;

class AddClickListener implements View.OnClickListener {
	final ProductSelectAdapter adapter;
	final StoreProduct listBean;
	final Object holder;
	AddClickListener(ProductSelectAdapter adapter, StoreProduct listBean, Object holder) {
		this.adapter = adapter;
		this.listBean = listBean;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		listBean.setCount(listBean.getCount() + 1);
		((ProductViewHolder3) holder).tv_count.setText(
				String.valueOf(listBean.getCount()));
		// The totals sum only checked products, so raising an unchecked row leaves them as they
		// were.
		adapter.setBottom();
	}
}
