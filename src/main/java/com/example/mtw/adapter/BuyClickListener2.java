/*
 * Forwards a buy-button press on a SumExchangeAdapter row to the adapter's click callback, passing
 * the row's product.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

class BuyClickListener2 implements View.OnClickListener {
    final SumExchangeAdapter adapter;
    final ExchangeProductItem resEntity;

    BuyClickListener2(SumExchangeAdapter sumexchangeadapter,
                      ExchangeProductItem exchangeproductitem) {

        adapter = sumexchangeadapter;
        resEntity = exchangeproductitem;
    }

    @Override
    public void onClick(View view) {

        // The callback is optional; with none registered the click does nothing.
        if (adapter.onSumExchangeItemClickListener != null)
            adapter.onSumExchangeItemClickListener.onBuyBtnClick(resEntity);
    }

}
