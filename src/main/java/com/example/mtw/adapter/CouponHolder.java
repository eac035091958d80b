/*
 * Holds the seven views of one coupon row. They are looked up by id once, when the holder is
 * built, so CouponAdapter.bindViewData can set them on each bind without searching the view tree
 * again.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;

public class CouponHolder {
    final CouponAdapter adapter;
    ImageView ivItemTop;
    TextView tvMoney;
    TextView tvDijiaquan;
    TextView tvShopname;
    TextView tvTiaojian;
    TextView tvDate;
    TextView tvUse;

    public CouponHolder(CouponAdapter adapter, View view) {
        this.adapter = adapter;
        ivItemTop = (ImageView) view.findViewById(R.id.iv_item_top);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvDijiaquan = (TextView) view.findViewById(R.id.tv_dijiaquan);
        tvShopname = (TextView) view.findViewById(R.id.tv_shopname);
        tvTiaojian = (TextView) view.findViewById(R.id.tv_tiaojian);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvUse = (TextView) view.findViewById(R.id.tv_use);
    }

}
