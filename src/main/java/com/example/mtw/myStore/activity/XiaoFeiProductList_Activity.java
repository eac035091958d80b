/*
 * Lists the products this store offers for exchange and lets the user remove the checked ones.
 * onCreate builds the views and the adapter over listData. getData then posts the store token to
 * the store's exchange-product list endpoint, and XiaoFeiProductListResponse handles the reply.
 * remove joins the adapter's checked ids into one comma-separated string for the remove endpoint.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.ExchangeProductAdapter;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XiaoFeiProductList_Activity extends AppCompatActivity implements View.OnClickListener{

    private TextView tv_remove;
    private TextView tv_add;

    /**
     * Lets other code toggle the remove button. tv_remove is only assigned in initView, so this
     * must not be called before onCreate has run it.
     */
    public void setButtonEnable(boolean isEnable){
        tv_remove.setEnabled(isEnable);
    }
    private ListView listView;
    ExchangeProductAdapter xiaoFeiProductAdapter;
    List listData = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_xiaofeiproduct_list_layout);
        initView();
        getData();
    }
    /**
     * 获得我的体验店的数据
     *
     */
    final void getData(){
        Map<String, Object> params = new HashMap<>();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance().getToken());
        JsonObjectRequest jsRequest = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.GetStoreSpendReturnProductList,
                new JSONObject(params),
                new XiaoFeiProductListResponse(this),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsRequest);
    }
    private void initView(){
        findViewById(R.id.back).setOnClickListener(this);
        TextView title= (TextView) findViewById(R.id.title);
        title.setText("兑换产品列表");
        ImageView iv_more= (ImageView) findViewById(R.id.title_more);
        iv_more.setImageResource(R.mipmap.xiaofei_erweima_logo);
        iv_more.setVisibility(View.VISIBLE);
        // The header's share area opens Activity_Xiaofei_QRCode through onClick.
        findViewById(R.id.share).setOnClickListener(this);
        listView= (ListView) findViewById(R.id.my_listview);
        xiaoFeiProductAdapter =new ExchangeProductAdapter(this,listData);
        listView.setAdapter(xiaoFeiProductAdapter);
        tv_remove= (TextView) findViewById(R.id.tv_remove);
        tv_remove.setOnClickListener(this);
        tv_add= (TextView) findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
    }
    /**
     * Shows a toast and returns before any request when nothing is checked.
     */
    private void remove() {
        //移除产品
        Map<String, Object> params = new HashMap<>();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance().getToken());
        List checks = xiaoFeiProductAdapter.getChecks();
        if (checks.size() < 1) {
            ToastManager.showToast("请选择要移除产品");
            return;
        }
        // Joins the ids: checks [3, 7] give "3,7,", and the substring drops the final comma to
        // give "3,7". The same checks list is handed to XiaoFeiProductRemoveResponse.
        String product = "";
        for (int i = 0; i <checks.size(); i++) {
            product += checks.get(i)+",";
        }
        params.put("productIds", product.substring(0, product.length() - 1));
        JsonObjectRequest jsRequest = new JsonObjectRequest(Request.Method.POST,
                ApiEndpoints.StoreSpendReturnProduct_Remove,
                new JSONObject(params),
                new XiaoFeiProductRemoveResponse(this, checks),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(jsRequest);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_remove:
                    remove();
                break;
            case R.id.share:
                Intent intent = new Intent(this, Activity_Xiaofei_QRCode.class);
                startActivity(intent);
                break;
            // The add action only closes this screen. When this screen was opened from
            // XiaoFeiProduct_Activity's list button, closing it returns there, where products are
            // added.
            case R.id.tv_add:
                finish();
                break;
        }
    }


}
