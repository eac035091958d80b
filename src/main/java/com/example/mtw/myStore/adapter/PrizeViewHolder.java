/*
 * Looks up a prize row's widgets once from the inflated row: the name-or-coin input, the count
 * input, the rate input, the rate label and the gold checkbox. PrizeCheckListener works through
 * this holder: it reads the checkbox's position tag and clears et_jiangxiang when the prize type
 * flips.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * Class: PrizeViewHolder
 * 描述: 奖项
 */
public class PrizeViewHolder {

    final JiangxiangAdapter adapter;
    public EditText et_jiangxiang;
    public EditText et_count;
    public EditText et_zhongjianglv;
    public TextView tv_lv;
    public CheckBox cb_jiangxiang;

    PrizeViewHolder(JiangxiangAdapter adapter, View convertView) {
        this.adapter = adapter;
        et_jiangxiang = (EditText) convertView.findViewById(R.id.et_jiangxiang);
        et_count = (EditText) convertView.findViewById(R.id.et_count);
        et_zhongjianglv = (EditText) convertView.findViewById(R.id.et_zhongjianglv);
        tv_lv = (TextView) convertView.findViewById(R.id.tv_lv);
        cb_jiangxiang = (CheckBox) convertView.findViewById(R.id.cb_jiangxiang);
    }

}
