package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

/**
 * Forwards a row tap as the product id in string form. The tap is ignored while the adapter has no
 * listener.
 */
class ExchangeItemClickListener implements View.OnClickListener {
    final SumExchangeAdapter adapter;
    final ExchangeProductItem resEntity;

    ExchangeItemClickListener(SumExchangeAdapter sumexchangeadapter,
                              ExchangeProductItem exchangeproductitem) {

        adapter = sumexchangeadapter;
        resEntity = exchangeproductitem;
    }

    @Override
    public void onClick(View view) {

        if (adapter.onSumExchangeItemClickListener != null) {
            adapter.onSumExchangeItemClickListener.onItemClick(resEntity.getId() + "");
        }
    }
}
