/*
 * Forwards a tap on a product row's buy control to the adapter's action listener, passing that
 * row's product. The listener is read at click time, and a null listener ignores the tap.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

class BuyClickListener implements View.OnClickListener {

    final ExchangeItemAdapter owner;
    final ExchangeProductItem resEntity;

    BuyClickListener(ExchangeItemAdapter adapter, ExchangeProductItem resEntity) {
        owner = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        if (owner.onChaoZhiDuiItemBtnClickListener != null) {
            owner.onChaoZhiDuiItemBtnClickListener.OnGouMaiBtnClick(resEntity);
        }
    }
}
