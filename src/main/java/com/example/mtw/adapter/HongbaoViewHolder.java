/*
 * Holds the four TextViews of one voucher row, assigned by HongbaoAdapter.buildHolder and written
 * by bindViewData.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class HongbaoViewHolder {
    TextView tv_storeName,tv_type,tv_price,tv_time;
    final HongbaoAdapter hongbaoAdapter;

    public HongbaoViewHolder(HongbaoAdapter hongbaoAdapter) {
        this.hongbaoAdapter=hongbaoAdapter;
    }
}
