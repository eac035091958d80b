/*
 * Holds the views of one group-launch row. They are looked up once, when
 * GroupLaunchAdapter.buildHolder creates the holder, so bindViewData only sets text, visibility
 * and listeners.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class GroupLaunchViewHolder {
    /**
     * Bound from R.id.ll_citem and used as the whole-row click target that opens the order list.
     */
    View ll_item;
    TextView tv_title;
    TextView tv_status;
    TextView tv_faqiren;
    TextView tv_phone;
    TextView tv_people_count;
    TextView tv_disagree;
    TextView tv_agree;
    /**
     * bindViewData shows this only for state 2 and hides it otherwise.
     */
    View ll_opera;
    final GroupLaunchAdapter adapter;

    GroupLaunchViewHolder(GroupLaunchAdapter adapter, View v) {
        this.adapter = adapter;
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_status = (TextView) v.findViewById(R.id.tv_status);
        tv_faqiren = (TextView) v.findViewById(R.id.tv_faqiren);
        tv_phone = (TextView) v.findViewById(R.id.tv_phone);
        tv_people_count = (TextView) v.findViewById(R.id.tv_people_count);
        tv_disagree = (TextView) v.findViewById(R.id.tv_disagree);
        tv_agree = (TextView) v.findViewById(R.id.tv_agree);
        ll_opera = v.findViewById(R.id.ll_opera);
        ll_item = v.findViewById(R.id.ll_citem);
    }



}
