/*
 * Screen with a title bar, a history entry and a CustomViewPager. onCreate hides the action bar,
 * sets the layout, binds the views and then wires the clicks. The back button closes the screen
 * and the add icon opens Activity_Brand_Activitys.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.CustomViewPager;
import com.zhy.autolayout.AutoLayoutActivity;

public class Activity_LianShiTuoKe_Activity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * 标题文本对象
     */
    private TextView title;
    /**
     * 历史菜单Layout
     */
    private LinearLayout mHistoryLayout;

    /**
     * CustomViewPager对象
     */
    private CustomViewPager mViewPager;

    /**
     * 初始化view
     */
    private void initView() {
        // 标题
        title = (TextView) findViewById(R.id.title);
        // 历史菜单Layout
        mHistoryLayout = (LinearLayout) findViewById(R.id.historyLayout);
        // CustomViewPager
        mViewPager = (CustomViewPager) findViewById(R.id.my_ViewPager);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 返回键
        findViewById(R.id.back).setOnClickListener(this);

        // 历史菜单
        mHistoryLayout.setOnClickListener(this);

        // 添加
        findViewById(R.id.iv_add).setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
    }

    /**
     * 点击事件
     * @param v  点击的View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, Activity_Brand_Activitys.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden before the layout is set, because the layout supplies its own
        // back button and title.
        getSupportActionBar().hide();
        setContentView(R.layout.yingxiaohuodong_list_layout);
        // initView must run before initEvent, which calls setOnClickListener on mHistoryLayout and
        // would fail if that field were still null.
        initView();
        initEvent();
        initData();
    }
}
