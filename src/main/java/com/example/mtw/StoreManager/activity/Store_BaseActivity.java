/*
 * Abstract base activity that fixes the setup order for its subclasses (views, then events, then
 * data) and passes every click it receives on to onClickEvent.
 */
package com.example.mtw.StoreManager.activity;

import android.view.View;

import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 基类，包含初始化事件
 */
public abstract class Store_BaseActivity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * 初始化视图
     */
    public abstract void initSubViews();

    /**
     * 初始化事件
     */
    public abstract void initEvent();

    /**
     * 初始化数据源
     */
    public abstract void initData();

    protected abstract void onClickEvent(View v);

    /**
     * Calling the three steps in this order lets initEvent attach listeners to views that
     * initSubViews has already made.
     */
    public void init(){
        initSubViews();
        initEvent();
        initData();
    }

    /**
     * Any view that a subclass gives this activity as its click listener ends up in the subclass's
     * onClickEvent.
     */
    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }
}
