/*
 * Lists the user's subordinates in a pull-to-refresh list. The list's data-call listener
 * (XiaXianListRefreshCall) and DataGetter's network listener (XiaXianListCallback) both hold this
 * activity. initView wires them to listData through SubordinateAdapter and starts an automatic
 * refresh, and onDestroy cancels any pending DataGetter request.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.adapter.SubordinateAdapter;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_XiaXianLieBiao extends AutoLayoutActivity implements View.OnClickListener {
    RefreshableListView listView;
    SubordinateAdapter xiaXianLieBiao_adapter;
    /**
     * A raw list that the adapter shares, so callbacks can fill it in place.
     */
    List listData = new ArrayList();
    private Context context;
    DataGetter mDataGetor;
    private NetworkCommunicationListener mNetworkCommunicationListener = new XiaXianListCallback(this);
    private OnDataCallListener mOnDataCallListener = new XiaXianListRefreshCall(this);

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("下线列表");
        mDataGetor = new DataGetter();
        mDataGetor.setOnNetworkCommunicationListener(mNetworkCommunicationListener);
        listView = (RefreshableListView) findViewById(R.id.my_listview);
        xiaXianLieBiao_adapter = new SubordinateAdapter(this, listData);
        listView.setAdapter(xiaXianLieBiao_adapter);
        listView.setOnDataCallListener(mOnDataCallListener);
        // Runs after the adapter and the data-call listener are set, so the first refresh has
        // somewhere to deliver its rows.
        listView.startAutoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_xiaxianliexiao_layout);
        context = this;
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDataGetor is assigned only in initView, hence the null check.
        if (mDataGetor != null) {
            mDataGetor.cancelRequest();
        }
    }
}
