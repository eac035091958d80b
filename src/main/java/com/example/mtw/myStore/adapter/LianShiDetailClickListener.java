/*
 * On click, asks BrandActivityAdapter to fetch details for the captured entry's id. The detail
 * screen opens only later, from LianShiResponseListener, and only if the reply is valid.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.BrandProductEntry;

//联石详情
class LianShiDetailClickListener implements View.OnClickListener {
    final BrandActivityAdapter adapter;
    final BrandProductEntry resEntity;

    LianShiDetailClickListener(BrandActivityAdapter adapter, BrandProductEntry entity) {
        this.adapter = adapter;
        resEntity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.lianshidownStoreBrandActivity(resEntity.getId());
    }
}
