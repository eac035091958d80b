/*
 * Click handler that dials the store phone of the PrizeInfo it was built with, through
 * PhoneUtil2.Call. PrizeRecordAdapter attaches it only when that phone is non-empty.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.util.PhoneUtil2;

class CallPhoneListener implements View.OnClickListener {
    final PrizeRecordAdapter adapter;
    final PrizeInfo val$prizeDetail_bean;
    CallPhoneListener(PrizeRecordAdapter adapter,PrizeInfo prizeDetail_bean){
        this.adapter=adapter;
        this.val$prizeDetail_bean=prizeDetail_bean;
    }
    @Override
    public void onClick(View v) {
        PhoneUtil2.Call(val$prizeDetail_bean.getStorePhone());
    }
}
