/*
 * Shows either unreceived or unevaluated orders, chosen by the "order_type" int extra, which is
 * also sent as the order state. onCreate reads the extra, builds the list and title, loads the
 * first data with downData and then attaches LoadMoreScrollListener. Replies go to
 * ReceivedOrderListListener and errors to VolleyErrorListener. The paging fields and downData are
 * package-visible, so the listener classes in this package can reach them.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.OrderListAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：未收货/未评价订单
 */
public class Order_Weishouhuo_Activity extends AutoLayoutActivity implements View.OnClickListener {
    OrderListAdapter adapter;

    private LinearLayout ll_empty;

    List<N_Order_Bean.ListEntity> listData;//总数据

    private ListView lv_order_weifukuan;

    int currentPage = 1;// 当前页

    boolean isLoading;//是否正在加载中
    boolean isCanLoading = false;//显示加载更多

    /**
     * Holds the "order_type" extra, or 0 when the intent has none; downData receives it as the
     * order state.
     */
    int orderType;// order_type
    // 获取订单数据
    final void downData(int orderState) {
        // Formats the token and the given state into GetOrderList_Url2, so each state value asks
        // the server for a different list.
        String reqUrl = String.format(ServerUrls.GetOrderList_Url2, AppPrefs.getToken(Order_Weishouhuo_Activity.this), orderState);//参数：token, orderState
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(reqUrl, new ReceivedOrderListListener(this), new VolleyErrorListener(Order_Weishouhuo_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        lv_order_weifukuan = (ListView) findViewById(R.id.lv_order_weifukuan);
        adapter = new OrderListAdapter(Order_Weishouhuo_Activity.this, listData);
        lv_order_weifukuan.setAdapter(adapter);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);

        // Only 5 gives the unreceived title; any other value, including a missing extra read as 0,
        // gives the unevaluated title.
        String title = (orderType == 5) ? "我的未收货订单" : "我的未评价订单";
        ((TextView) findViewById(R.id.tv_title)).setText(title);

        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        lv_order_weifukuan.setEmptyView(ll_empty);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_weifukuan_activity);
        getSupportActionBar().hide();

        // Read before initView, because initView picks the title from it.
        orderType = getIntent().getIntExtra("order_type", 0);

        listData = new ArrayList<N_Order_Bean.ListEntity>();

        initView();
        // Every type loads on open, as load-more does.
        downData(orderType);

        // Attached after the first request is queued, so scrolling can only start once a first
        // load is under way.
        lv_order_weifukuan.setOnScrollListener(new LoadMoreScrollListener(this));

    }
}
