/*
 * Flips the checkbox held by the bound row's holder. A tap on the row container therefore goes
 * through the same check listener as a tap on the box.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

class ExchangeProductClickListener implements View.OnClickListener {

	final ExchangeProductAdapter outer;
	final Object holder;

	ExchangeProductClickListener(ExchangeProductAdapter adapter, Object holder) {
		outer = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		((ExchangeProductHolder)holder).my_checkbox.setChecked(!((ExchangeProductHolder)holder).my_checkbox.isChecked());
	}

}
