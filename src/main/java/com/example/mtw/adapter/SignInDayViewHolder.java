/*
 * Holds the prize text, prize marker and date views of one sign-in day cell; SignInCalendarAdapter
 * assigns them right after construction.
 */
package com.example.mtw.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SignInDayViewHolder extends RecyclerView.ViewHolder {

    TextView qiandao_tv_jiang;
    ImageView qiandao_iv_jiang_loc;
    TextView qiandao_tv_date;

    public SignInDayViewHolder(View itemView) {
        super(itemView);
    }
}
