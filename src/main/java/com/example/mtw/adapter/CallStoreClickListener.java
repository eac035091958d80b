/*
 * On each click, starts a call to the store phone of the PrizeInfo captured at construction by
 * handing that number to PhoneUtil2.Call.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.util.PhoneUtil2;

class CallStoreClickListener implements android.view.View.OnClickListener {
    final PrizeListAdapter adapter;
    final PrizeInfo prizeDetail_bean;

    CallStoreClickListener(PrizeListAdapter adapter, PrizeInfo prizeinfo) {
        this.adapter = adapter;
        prizeDetail_bean = prizeinfo;
    }

    @Override
    public void onClick(View view) {
        PhoneUtil2.Call(prizeDetail_bean.getStorePhone());
    }
}
