/*
 * Hosts two red-packet list fragments in a ViewPager. ListFragmentPagerAdapter serves the pages
 * and TabCheckedChangeListener switches between them when a radio button is picked. Both are given
 * the activity itself, and initView fills list_fragment and my_ViewPager before it creates them.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.fragment.Activity_Liebian_EndFragment;
import com.example.mtw.myStore.fragment.Activity_Liebian_IngFragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 裂变红包: the running red packets (page 0) and the ended ones (page 1), switched by the tabs.
 */
public class Activity_LiebianHongbao_List extends AutoLayoutActivity implements View.OnClickListener {

    ViewPager my_ViewPager;
    List<Fragment> list_fragment;
    Activity_Liebian_IngFragment ingFragment;
    Activity_Liebian_EndFragment endFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_liebianhongbao_list_layout);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("裂变红包");
        my_ViewPager = (ViewPager) findViewById(R.id.my_ViewPager);
        // The order of the adds sets the page index: ingFragment is page 0 and endFragment is page
        // 1, and the tab listener must use the same indices.
        list_fragment = new ArrayList<>();
        ingFragment = new Activity_Liebian_IngFragment();
        endFragment = new Activity_Liebian_EndFragment();
        list_fragment.add(ingFragment);
        list_fragment.add(endFragment);
        // list_fragment already holds both pages when the adapter is created with this activity.
        my_ViewPager.setAdapter(new ListFragmentPagerAdapter(this, getSupportFragmentManager()));
        RadioGroup my_radiogroup = (RadioGroup) findViewById(R.id.my_radiogroup);
        my_radiogroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
