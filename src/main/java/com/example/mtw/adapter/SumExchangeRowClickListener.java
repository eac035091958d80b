/*
 * Row tap of SumExchangeItemAdapter: passes the item's id, converted to text, to the adapter's
 * item click listener. The listener is read at click time, and nothing happens when none is set.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

class SumExchangeRowClickListener implements View.OnClickListener{
	final SumExchangeItemAdapter outer;
	final ExchangeProductItem resEntity;
	
	SumExchangeRowClickListener(SumExchangeItemAdapter adapter, ExchangeProductItem resEntity) {
		outer = adapter;
		this.resEntity=resEntity;
	}
	
	@Override
	public void onClick(View v) {
		if (outer.onSumExchangeItemClickListener != null) {
			outer.onSumExchangeItemClickListener.onItemClick(resEntity.getId() + "");
		}
	}
	
}
