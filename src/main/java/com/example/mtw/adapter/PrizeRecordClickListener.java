/*
 * Click handler for a prize-record row. It calls PrizeRecordAdapter.getDate with its record's id
 * and activity type, which posts the prize-detail request.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ActivityPrizeRecord;

class PrizeRecordClickListener implements View.OnClickListener {
    final PrizeRecordAdapter adapter;
    final  ActivityPrizeRecord val$listEntity;
    PrizeRecordClickListener(PrizeRecordAdapter adapter, ActivityPrizeRecord listEntity){
        this.adapter=adapter;
        this.val$listEntity=listEntity;
    }
    @Override
    public void onClick(View v) {
        adapter.getDate(val$listEntity.getId(),val$listEntity.getActivityType());
    }
}
