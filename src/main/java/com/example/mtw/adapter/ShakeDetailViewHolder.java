/*
 * Holds the views of one winner row. ShakeDetailAdapter.buildHolder fills it in, and the adapter's
 * binding code and the phone listeners read it. The three panel layouts are the ones the adapter
 * shows or hides according to the winner's state.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

 class ShakeDetailViewHolder {
    private final ShakeDetailAdapter adapter;
    TextView tv_awardername;
    TextView tv_shaketimes;
    TextView tv_awardday;
    ImageView iv_redphone;
    TextView tv_phone;
    TextView tv_present;
    TextView tv_hustler;
    TextView tv_selectoraward;
    TextView tv_jidengjiang;
    TextView tv_getaward;
    private TextView tv_remindtorb;
    private TextView tv_award;
    LinearLayout ll_phonetorb;
    LinearLayout ll_presentjinbi;
    RelativeLayout rl_getawardafter;
    LinearLayout ll_nothingget;
    LinearLayout ll_name;

    ShakeDetailViewHolder(ShakeDetailAdapter shakeDetailAdapter) {
        this.adapter = shakeDetailAdapter;
    }

}
