package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

/**
 * Forwards a row tap with the item id.
 */
class SumExchangeItemClickListener implements View.OnClickListener{
	final SumExchangeAdapter outer;
	final ExchangeProductItem resEntity;
	
	SumExchangeItemClickListener(SumExchangeAdapter adapter, ExchangeProductItem resEntity) {
		outer = adapter;
		this.resEntity=resEntity;
	}
	
	@Override
	public void onClick(View v) {
		if (outer.onSumExchangeItemClickListener != null) {
			// The id is passed as a string, e.g. id 42 becomes "42".
			outer.onSumExchangeItemClickListener.onItemClick(resEntity.getId() + "");
		}
	}
	
}
