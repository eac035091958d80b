/*
 * Forwards a tap on the whole exchange row to the action listener's OnItemClick, passing the
 * product id as a string, so id 42 becomes "42". Nothing happens while no listener is set.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

class ItemClickListener implements View.OnClickListener {

    final ExchangeProductItem resEntity;
    final ExchangeItemAdapter owner;

    ItemClickListener(ExchangeItemAdapter adapter, ExchangeProductItem resEntity) {
        owner = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        if (owner.onChaoZhiDuiItemBtnClickListener != null) {
            owner.onChaoZhiDuiItemBtnClickListener.OnItemClick(resEntity.getId() + "");
        }
    }
}
