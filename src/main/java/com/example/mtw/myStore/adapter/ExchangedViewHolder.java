/*
 * Holds the views of one exchanged-activity row. ExchangedActivityAdapter.buildHolder fills each
 * field after construction, so the fields are null until then.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class: ExchangedViewHolder
 * 描述: 活动对象控件
 */
class ExchangedViewHolder {

    final ExchangedActivityAdapter adapter;
    ImageView iv_logo;
    View ll_item;
    TextView tv_title;
    TextView tv_status;
    TextView tv_to_view;
    TextView tv_to_start;
    TextView tv_date;
    TextView tv_huodong_deadline_type;

    ExchangedViewHolder(ExchangedActivityAdapter adapter) {
        this.adapter = adapter;
    }
}
