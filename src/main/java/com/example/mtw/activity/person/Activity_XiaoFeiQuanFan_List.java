/*
 * Shows a store's consumption-return products as a selectable list and turns the selection into an
 * order. onCreate builds the views and adapter, reads storeId from the launching Intent, and then
 * posts it to the server in downData. The reply goes to XiaoFeiQuanFanListener and failures go to
 * VolleyErrorListener. The footer labels written by setBottom also serve as state: createOrder
 * parses the item count and coin total back out of their text before starting CreateOrder_Activity
 * with the adapter's checked items.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.adapter.ProductSelectAdapter;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：消费全返产品列表
 */

public class Activity_XiaoFeiQuanFan_List extends AppCompatActivity implements View.OnClickListener
{
    private TextView tv_jiesuan;// 去结算
    private ListView listView;//列表
    private TextView tv_jinbi;//金币
    private TextView tv_count;//件商品
    private CheckBox checkBox;
    ProductSelectAdapter adapter;//适配器

    /**
     * Raw list handed to the adapter in initView; the adapter keeps this same object, so change
     * its contents rather than assigning a new list.
     */
    List listData = new ArrayList();
    /**
     * The empty default is overwritten in onCreate by the Intent extra before downData sends it.
     */
    private String storeId = "";// 查询参数

    /**
     * 下方数据刷新控制
     */
    public void setBottom(int mJinbi, int mCount)
    {
        // Appends the unit suffixes that createOrder later strips, so the label text and the
        // parsing must stay in step; setBottom(120, 3) shows "120金币" and "3件商品".
        tv_jinbi.setText(String.valueOf(mJinbi + "金币"));
        tv_count.setText(String.valueOf(mCount + "件商品"));
        // Checkout is clickable only while at least one item is counted; a count of zero disables
        // it.
        tv_jiesuan.setEnabled(mCount == 0 ? false : true);
    }

    @Override
    public void onClick(View v)
    {
        // Only the back arrow and the checkout text are routed here; any other id matches no case
        // and does nothing.
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.tv_jiesuan:
                createOrder();
                break;
        }
    }

    /**
     * 生成订单
     */
    private void createOrder()
    {
        // The count comes from the label, not the adapter; the layout starts it as setBottom(0, 0) leaves it.
        int mPayCount = Integer.parseInt(tv_count.getText().toString().replace("件商品", ""));
        // A count of zero shows the toast instead; otherwise the label values become the order
        // extras, e.g. "3件商品" and "120金币" give 3 and 120.
        if (mPayCount != 0) {
            int jinbi = Integer.parseInt(tv_jinbi.getText().toString().replace("金币", ""));
            Intent intent = new Intent(this, CreateOrder_Activity.class);
            intent.putExtra("storeId", storeId);
            intent.putExtra("order_count", mPayCount);
            // Cash is passed as 0.0, and the coin total read from the label is sent as
            // order_Jinbi.
            intent.putExtra("order_Cash", 0.0);
            intent.putExtra("order_Jinbi", jinbi);
            // The checked items are cast to Serializable for the extra, so whatever getCheckData
            // returns must implement it or the cast throws ClassCastException.
            intent.putExtra("data", (Serializable) adapter.getCheckData());//传递购物车数据
            intent.putExtra("type", 4);
            startActivity(intent);
        }else
            ToastManager.showToast("请先选择产品");
    }

    /**
     * 下载数据
     */
    private void downData()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeId", storeId);
        // The request body is a JSON object holding only storeId, and the reply handler is given
        // this activity.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnProduct_GetStoreSpendReturnProductByStoreIdList, new JSONObject(map), new XiaoFeiQuanFanListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The action bar is hidden; the layout supplies its own back arrow and title.
        getSupportActionBar().hide();
        setContentView(R.layout.xiaofeiquanfan_list_layout);
        initView();
        storeId = getIntent().getStringExtra("storeId");

        // Runs last: storeId has to be read first because the request body is built from it, and
        // initView has already created the adapter the reply will feed.
        downData();
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        findViewById(R.id.back).setOnClickListener(this);
        TextView tv_title=(TextView)findViewById(R.id.title);
        tv_title.setText("消费全返商品");

        tv_jiesuan = (TextView) findViewById(R.id.tv_jiesuan);
        tv_jiesuan.setOnClickListener(this);//去结算

        listView = (ListView) findViewById(R.id.my_listview);
        //设置适配器
        adapter = new ProductSelectAdapter(this, listData);
        listView.setAdapter(adapter);

        //绑定下方控件
        tv_jinbi = (TextView) findViewById(R.id.tv_jinbi);
        tv_count = (TextView) findViewById(R.id.tv_count);
        checkBox = (CheckBox) findViewById(R.id.my_checkbox);
        // Select-all changes go to XiaoFeiQuanSelectAllListener, which is given this activity.
        checkBox.setOnCheckedChangeListener(new XiaoFeiQuanSelectAllListener(this));//全选按钮监听

    }
}
