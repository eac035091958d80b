/*
 * Hosts two coin-activity fragments in a ViewPager. DuihuanPagerAdapter serves the pages and
 * DuihuanCheckedChangeListener switches between them from the radio group; both are given this
 * activity. The "type" extra picks which page is shown when the screen opens.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.fragment.Activitys_Duihuan_Fragment;
import com.example.mtw.myStore.fragment.Activitys_Duihuan_Yiduihuan_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币活动: activities that can be bought with coins (page 0) and the ones already bought
 * (page 1). Extra "type" 1 opens on the bought ones.
 */
public class Activitys_Duihuan_Activity extends AutoLayoutActivity implements View.OnClickListener {

    ViewPager my_ViewPager;
    List<Fragment> list_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_activitys_duihuan_layout);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("金币活动");
        my_ViewPager = (ViewPager) findViewById(R.id.my_ViewPager);
        list_fragment = new ArrayList<>();
        // The order of the adds sets the page index: the activities on offer are page 0 and the
        // ones already bought are page 1.
        list_fragment.add(new Activitys_Duihuan_Fragment());
        list_fragment.add(new Activitys_Duihuan_Yiduihuan_Fragment());
        my_ViewPager.setAdapter(new DuihuanPagerAdapter(this, getSupportFragmentManager()));
        RadioGroup my_radiogroup = (RadioGroup) findViewById(R.id.my_radiogroup);
        my_radiogroup.setOnCheckedChangeListener(new DuihuanCheckedChangeListener(this));
        // check() fires DuihuanCheckedChangeListener, registered just above, so the page switches
        // the same way as on a tap. With any other type, or no extra (default 0), nothing is
        // checked here and the pager stays on page 0.
        if (getIntent().getIntExtra("type", 0) == 1) {
            my_radiogroup.check(R.id.radiobutton_yiduihuan);
        }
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
