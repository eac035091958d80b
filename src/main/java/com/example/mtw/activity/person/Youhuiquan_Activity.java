/*
 * Shows the coupon screen as a two-page ViewPager. Each page is a Fragment_Youhuiquan whose "id"
 * argument equals its page index. The two tab layouts jump the pager to page 0 or page 1, and a
 * YouhuiquanPageChangeListener built with this activity is told of page changes. The tab fields
 * are package-private, so same-package classes such as that listener can reach them.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.HotRobPagerAdapter;
import com.example.mtw.fragment.Fragment_Youhuiquan;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Youhuiquan_Activity extends AutoLayoutActivity implements View.OnClickListener {

    private ViewPager youhuiquan_ViewPager;
    private HotRobPagerAdapter adapter;
    /**
     * Holds the pager's fragments in page order. onCreate fills it before the adapter is built.
     */
    private List<Fragment> list = new ArrayList<>();
    private ImageView iv_back;
    private ImageView iv_close;

    private void initView() {
        ll_y_weishiyong = (LinearLayout) findViewById(R.id.ll_y_weishiyong);
        ll_y_weishiyong.setOnClickListener(this);
        ll_y_yiguoqi = (LinearLayout) findViewById(R.id.ll_y_yiguoqi);
        ll_y_yiguoqi.setOnClickListener(this);
        youhuiquan_ViewPager = (ViewPager) findViewById(R.id.youhuiquan_ViewPager);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_y_weishiyong:
                // Page 0 holds the fragment created with id 0 and page 1 the one with id 1. These
                // indices must stay in step with the loop in onCreate.
                youhuiquan_ViewPager.setCurrentItem(0);
                break;
            case R.id.ll_y_yiguoqi:
                youhuiquan_ViewPager.setCurrentItem(1);
                break;
        }
    }

    LinearLayout ll_y_weishiyong, ll_y_yiguoqi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youhuiquan_activity);
        getSupportActionBar().hide();
        // initView must run first because it assigns youhuiquan_ViewPager, which is used just
        // below.
        initView();

        // Creates exactly two fragments, for i = 0 and i = 1. Adding a tab means raising this
        // bound and adding a matching click case.
        for (int i = 0; i < 2; i++) {
            Fragment_Youhuiquan fragment_youhuiquan = new Fragment_Youhuiquan();
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            fragment_youhuiquan.setArguments(bundle);
            list.add(fragment_youhuiquan);
        }
        adapter = new HotRobPagerAdapter(getSupportFragmentManager(), list);
        youhuiquan_ViewPager.setAdapter(adapter);
        youhuiquan_ViewPager.setOnPageChangeListener(new YouhuiquanPageChangeListener(this));
    }
}
