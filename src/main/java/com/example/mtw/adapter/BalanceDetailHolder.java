/*
 * Caches the four TextViews of one balance-detail row, which BalanceDetailAdapter.buildHolder
 * fills in, together with the adapter that built it.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class BalanceDetailHolder {

    TextView tv_detail_jiage;
    TextView tv_detail_status;
    TextView tv_detail_time;
    TextView tv_detail_type;
    final   BalanceDetailAdapter adapter;
    public BalanceDetailHolder(BalanceDetailAdapter adapter){
        this.adapter=adapter;
    }
}
