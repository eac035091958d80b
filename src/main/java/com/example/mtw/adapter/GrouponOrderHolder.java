/*
 * Caches the child views of one group-buy order row, looking each one up once by id when the row
 * is inflated, so GrouponOrderAdapter can rebind the row without repeating the lookups.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.R;

class GrouponOrderHolder {
    ProgressBar progress;
    TextView tv_title;
    TextView tv_people_count;
    TextView tv_status;
    TextView tv_day;
    NetworkImageView iv_pic;
    /**
     * ll_1 and tv_xiexie are kept as plain View because the adapter only toggles their visibility,
     * showing one or the other.
     */
    View ll_1;
    View tv_xiexie;
    final LinearLayout ll_item;
    final GrouponOrderAdapter owner;

    GrouponOrderHolder(GrouponOrderAdapter adapter, View view) {
        owner = adapter;
        this.progress = (ProgressBar) view.findViewById(R.id.progress);
        this.tv_title = (TextView) view.findViewById(R.id.tv_title);
        this.tv_people_count = (TextView) view.findViewById(R.id.tv_people_count);
        this.tv_status = (TextView) view.findViewById(R.id.tv_status);
        this.tv_day = (TextView) view.findViewById(R.id.tv_day);
        this.iv_pic = (NetworkImageView) view.findViewById(R.id.iv_pic);
        ll_1 = view.findViewById(R.id.ll_1);
        tv_xiexie = view.findViewById(R.id.tv_xiexie);
        // The row container is cast to LinearLayout and gets a new click listener on each bind.
        ll_item = (LinearLayout) view.findViewById(R.id.ll_zhongchouorder_item);
    }
}
