/*
 * Shows the user's unpaid orders in one list. onCreate creates the empty listData, and initView
 * binds it to an OrderListAdapter. downData then sends a GET for order state 4;
 * UnpaidOrderListListener takes the reply and VolleyErrorListener takes failures. While the list
 * has no rows, the ll_empty layout is shown in its place.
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
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：未付款订单
 */
public class Order_Weifukuan_Activity extends AutoLayoutActivity implements View.OnClickListener {
    OrderListAdapter adapter;

    private LinearLayout ll_empty;

    List<N_Order_Bean.ListEntity> listData;//总数据

    private ListView lv_order_weifukuan;

    private int currentPage = 1;// 当前页

    private boolean isLoading;//是否正在加载中
    private boolean isCanLoading = false;//显示加载更多

    private void Toast(String msg1) {
        ToastManager.showToast(msg1);
    }

    // 获取订单数据
    private void downData() {
        // Fills the two format slots of GetOrderList_Url2 with the saved token and the fixed order
        // state 4.
        String reqUrl = String.format(ServerUrls.GetOrderList_Url2, AppPrefs.getToken(Order_Weifukuan_Activity.this), 4);//参数：token, orderState
        // With only a URL and two listeners, Volley's StringRequest uses GET; the reply text goes
        // to UnpaidOrderListListener.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(reqUrl, new UnpaidOrderListListener(this), new VolleyErrorListener(Order_Weifukuan_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        lv_order_weifukuan = (ListView) findViewById(R.id.lv_order_weifukuan);
        // listData must already exist here; onCreate creates it before calling initView.
        adapter = new OrderListAdapter(Order_Weifukuan_Activity.this, listData);
        lv_order_weifukuan.setAdapter(adapter);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("我的未付款订单");

        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        // The ListView shows ll_empty instead of rows whenever the adapter reports zero items.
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

        // Created before initView so the adapter receives a list rather than null.
        listData = new ArrayList<N_Order_Bean.ListEntity>();

        initView();

        // Sent after initView, so the adapter exists before any reply can arrive.
        downData();
    }
}
