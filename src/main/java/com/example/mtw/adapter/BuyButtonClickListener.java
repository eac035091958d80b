/*
 * Forwards a buy-button click for one exchange item to the adapter's item click listener.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

class BuyButtonClickListener implements View.OnClickListener{
	final SumExchangeItemAdapter outer;
	final ExchangeProductItem resEntity;
	
	BuyButtonClickListener(SumExchangeItemAdapter adapter, ExchangeProductItem resEntity) {
		outer = adapter;
		this.resEntity=resEntity;
	}
	@Override
	public void onClick(View v) {
		// The listener is read at click time, and while it is null the click is ignored.
		if (outer.onSumExchangeItemClickListener != null) {
			outer.onSumExchangeItemClickListener.onBuyBtnClick(resEntity);
		}
	}
	
}
