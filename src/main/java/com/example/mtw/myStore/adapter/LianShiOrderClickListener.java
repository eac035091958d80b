/*
 * On click, opens Activity_LianShiTuoKe_Order through the adapter's context. It passes the
 * captured entry's id as the activityId extra.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_LianShiTuoKe_Order;
import com.example.mtw.myStore.bean.BrandProductEntry;

//点击item--联石卷
class LianShiOrderClickListener implements View.OnClickListener{
    final BrandActivityAdapter adapter;
    final BrandProductEntry resEntity;

    LianShiOrderClickListener(BrandActivityAdapter adapter, BrandProductEntry entity) {
        this.adapter = adapter;
        resEntity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, Activity_LianShiTuoKe_Order.class).putExtra("activityId",
                resEntity.getId()));
    }
}
