/*
 * Commission record screen: the RefreshableListView asks for data through
 * YongJinJiLuDataCallListener, DataGetter carries the network calls whose results come back to
 * YongJinJiLuNetworkListener, and both listeners hold this activity. The adapter is given testData
 * itself, not a copy, so rows follow whatever that list holds when the adapter is notified.
 */
package com.example.mtw.activity.person;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.YongjiRecordAdapter;
import com.example.mtw.bean.CommissionRecord;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金记录：会员的佣金明细，下拉刷新、上拉加载更多
 */
public class YongJinJiLu_Activity extends AutoLayoutActivity implements View.OnClickListener {
    Context context;
    /** 数据获取器 */
    DataGetter mDataGetor;
    RefreshableListView refreshableListView;
    List<CommissionRecord> testData = new ArrayList<CommissionRecord>();
    YongjiRecordAdapter yongJinJiLu_list_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yongjinjilu_activity);
        getSupportActionBar().hide();
        context = this;
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("佣金记录");

        mDataGetor = new DataGetter();
        // The network listener is attached before the list can ask for data, so a reply to the
        // first, automatic refresh finds it in place.
        mDataGetor.setOnNetworkCommunicationListener(new YongJinJiLuNetworkListener(this));
        refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);
        refreshableListView.setOnDataCallListener(new YongJinJiLuDataCallListener(this));
        yongJinJiLu_list_adapter = new YongjiRecordAdapter(this, testData);
        // The adapter is set before the automatic refresh below, so the first results have a list
        // to appear in.
        refreshableListView.setAdapter(yongJinJiLu_list_adapter);
        // 自动触发一次下拉刷新
        refreshableListView.startRefreshWithAnimation();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any DataGetter request still in flight is cancelled when the screen closes.
        mDataGetor.cancelRequest();
    }
}
