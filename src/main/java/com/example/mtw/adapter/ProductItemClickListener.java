/*
 * Lets a tap anywhere on a product row flip its checkbox; the checkbox's own listener then updates
 * the selection and totals.
 */
package com.example.mtw.adapter;

import android.view.View;

class ProductItemClickListener implements View.OnClickListener {
	final ProductSelectAdapter adapter;
	final Object holder;

	ProductItemClickListener(ProductSelectAdapter adapter, Object holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		((ProductViewHolder3) holder).checkbox
				.setChecked(!((ProductViewHolder3) holder).checkbox
				.isChecked());
	}
}
