package com.example.mtw.adapter;

import com.example.mtw.bean.ExchangeProductItem;

/**
 * 设置推荐列表点击事件的观察者
 *
 */
public interface OnRecommendClickListener {
    /**
     * item点击
     */
    public void OnItemClick(String type);
    /**
     * 抢购按钮点击
     */
    public void OnQiangGouBtnClick(ExchangeProductItem listEntity);
}
