/*
 * Holds the widgets of one ActivityRewardListAdapter row. The constructor stores only the adapter
 * reference, so each view field is null until the adapter assigns it.
 */
package com.example.mtw.myStore.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Class: RedeemViewHolder
 * 描述: 活动对象控件
 */
class RedeemViewHolder {

    final ActivityRewardListAdapter adapter;
    ImageView iv_logo;
    TextView tv_deadline;
    LinearLayout ll_duihuan;
    LinearLayout ll_otheractivity;
    TextView tv_title;
    TextView tv_price;
    TextView tv_content;
    TextView tv_to_duihuan;
    TextView tv_detail;

    RedeemViewHolder(ActivityRewardListAdapter adapter) {
        this.adapter = adapter;
    }
}
