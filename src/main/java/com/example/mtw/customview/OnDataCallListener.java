package com.example.mtw.customview;

/**
 * 下拉刷新、上拉加载回调接口
 */

public interface OnDataCallListener {

    /**
     * 下拉刷新回调
     */
    void onRefreshCall();

    /**
     * 上拉加载回调
     */
    void onGetMoreCall();
}
