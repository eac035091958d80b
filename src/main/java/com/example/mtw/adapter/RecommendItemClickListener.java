/*
 * Forwards a tap on a recommended product to the adapter's OnRecommendClickListener, passing the
 * item's id converted to a string; taps are dropped while no listener is set.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ExchangeProductItem;

class RecommendItemClickListener implements View.OnClickListener {
    final ExchangeProductItem eightAdvertEntity;
    final RecommendAdapter adapter;

    RecommendItemClickListener(RecommendAdapter recommendAdapter, ExchangeProductItem item) {
        adapter = recommendAdapter;
        eightAdvertEntity = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onTuiJianItemBtnClickListener!=null){
            adapter.onTuiJianItemBtnClickListener.OnItemClick(""+ eightAdvertEntity.getId());

        }
    }
}
