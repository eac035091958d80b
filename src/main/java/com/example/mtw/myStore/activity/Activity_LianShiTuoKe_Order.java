/*
 * Lists the orders for one marketing activity in a RefreshableListView. onCreate reads activityId,
 * builds a DataGetter and registers the OrderDataCallback listener on it. initView then puts the
 * adapter over listData, attaches a params provider and a refresh listener, and starts the
 * automatic refresh. Each helper object receives this activity, so it can reach the activity's
 * package-visible fields.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.adapter.ChainJoinOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class Activity_LianShiTuoKe_Order  extends AppCompatActivity implements View.OnClickListener{

    // 请求对象
    DataGetter dataGetor;

    // 通信状态数据回调
    private NetworkCommunicationListener lis = new OrderDataCallback(this);

    // Json 列表
    List listData = new ArrayList();

    // listView自适配器
    ChainJoinOrderAdapter adapter;

    // 能够自动刷新的ListView
    RefreshableListView refreshableListView;

    // 营销活动编号
    int activityId;


    private void initView() {
        ((TextView)findViewById(R.id.title)).setText("发起分享订单详情");
        findViewById(R.id.back).setOnClickListener(this);

        // 订单列表
        refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);
        adapter = new ChainJoinOrderAdapter(this, listData);
        // The adapter is attached before the refresh callbacks are registered and before
        // startAutoRefresh runs.
        refreshableListView.setAdapter(adapter);

        // 拿自适配器更新ListView的时候要用到
        refreshableListView.setOnDataCallListener(new OrderListParamsProvider(this));
        // 列表刷新监听器
        adapter.setonreFreshListener(new OrderListRefreshListener(this));
        // 开始自动刷新
        refreshableListView.startAutoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_tuangouzhongchou_order_layout);

        // 获取营销活动编号
        activityId = getIntent().getIntExtra("activityId", -1);
        // activityId is -1 when the Intent has no extra. The DataGetter and its listener are set
        // up before initView starts the automatic refresh.
        dataGetor = new DataGetter();

        // 注册网络请求数据回调
        dataGetor.setOnNetworkCommunicationListener(lis);

        // 初始化
        initView();
    }
}
