/*
 * On click, opens Activity_TuanGouZhongChou_Order_List through the adapter's context. It passes
 * the captured entry's id as activityId, the same extra key the share-type order listener uses.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_TuanGouZhongChou_Order_List;
import com.example.mtw.myStore.bean.BrandProductEntry;

//点击item-团购
class TuanGouOrderClickListener implements View.OnClickListener {
    final BrandActivityAdapter adapter;
    final BrandProductEntry resEntity;

    TuanGouOrderClickListener(BrandActivityAdapter adapter, BrandProductEntry entity) {
        this.adapter = adapter;
        resEntity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, Activity_TuanGouZhongChou_Order_List.class).putExtra("activityId",
                resEntity.getId()));
    }
}
