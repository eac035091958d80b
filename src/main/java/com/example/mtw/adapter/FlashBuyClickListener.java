/*
 * Forwards a tap on a recommended product's flash-buy button to the adapter's registered
 * OnRecommendClickListener, passing the whole item; with no listener registered the tap does
 * nothing.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

class FlashBuyClickListener implements View.OnClickListener {
    final ExchangeProductItem eightAdvertEntity;
    final RecommendAdapter adapter;

    FlashBuyClickListener(RecommendAdapter recommendAdapter, ExchangeProductItem item) {
        adapter = recommendAdapter;
        eightAdvertEntity = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onTuiJianItemBtnClickListener != null) {
            adapter.onTuiJianItemBtnClickListener.OnQiangGouBtnClick(eightAdvertEntity);

        }
    }
}
