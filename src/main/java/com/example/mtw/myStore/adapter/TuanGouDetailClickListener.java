/*
 * On click, asks BrandActivityAdapter to fetch group-buy details for the captured entry's id.
 * TuanGouResponseListener opens the detail screen once a valid reply arrives.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.BrandProductEntry;

//团购详情
class TuanGouDetailClickListener implements View.OnClickListener {
    final BrandActivityAdapter adapter;
    final BrandProductEntry resEntity;

    TuanGouDetailClickListener(BrandActivityAdapter adapter, BrandProductEntry entity) {
        this.adapter = adapter;
        resEntity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.tuangoudownStoreBrandActivity(resEntity.getId());
    }
}
