/*
 * Holds the views of one recommended product row; the private fields can be reached only from
 * inside this class, unlike the package-level ones.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class RecommendViewHolder {
    NetworkImageView iv_productBg;//背景
    View iv_AddToCart;//加入购物车
    TextView tvXianPrice;//现价
    private TextView tvYuanPrice;//原价
    TextView tvTitle;//标题
    TextView btnQiangGou;//抢购按钮
    private TextView main_tuijian_kucun;
    TextView main_tuijian_yiduihuan;
    private TextView tv_tuijian_Maidian;
    View itemLayout;

}
