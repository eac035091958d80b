/*
 * Holds the views of one timeline row. PrizeRecordAdapter.buildHolder assigns each field by id,
 * and showdifferent and showsamedate then switch line_up, iv_point and ll_date and set the margin
 * of ll_line through it.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PrizeRecordHolder {
    final PrizeRecordAdapter adapter;

    TextView tv_date;
    ImageView iv_point;
    LinearLayout ll_date;
    TextView tv_store_name;
    TextView tv_getwhat;
    TextView tv_state;
    View line_down;
    View line_up;
    LinearLayout ll_line;
    LinearLayout ll_callphone;
    LinearLayout ll_whataward;

    PrizeRecordHolder(PrizeRecordAdapter adapter){
        this.adapter=adapter;
    }

}
