/*
 * Shows the store's products in a grid loaded ten per page, with a button that opens
 * Activity_Chanpin_Add and a back button. onResume resets to page 1, empties data and calls
 * downData, so the grid reloads from the start whenever the screen returns, including after adding
 * a product. downData builds the request and passes it to a WaitingDialog created on first use,
 * which is also given to the error listener. ProductListResponseListener, ProductItemClickListener
 * and ProductScrollListener all receive this activity.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.adapter.ProductListAdapter;
import com.example.mtw.myStore.bean.ProductItem;
import com.example.mtw.myStore.bean.ProductListResponse;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_ProductManager extends AppCompatActivity implements View.OnClickListener {


    /**
     * Backing list of ProductListAdapter; onResume clears it before reloading page 1.
     */
    List<ProductItem> data = new ArrayList<ProductItem>();
    ProductListAdapter adapter;
    GridView gv_productList;
    View tv_empty_hint;
    ProductListResponse bean = new ProductListResponse();
    private WaitingDialog waitingDialog;

    /* 加载更多 */
    //for loading more
    boolean isLoading = false, isCanLoading = true;
    int currentPage = 1;
    boolean isCanLoadMore = false;

    final void downData() {
        // The dialog is created once and reused by later page loads.
        if (waitingDialog == null) waitingDialog = new WaitingDialog(this);
        // Loading page 1 re-arms load-more.
        if (currentPage == 1) isCanLoadMore = true;
        Map params = TokenParams.StoreMap();
        // Page number and size go out as strings: currentPage 2 sends "2" with "10".
        params.put("pageIndex", currentPage + "");
        params.put("pageSize", "10");
        JSONObject json = new JSONObject(params);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.ProductList,
                json,
                new ProductListResponseListener(this),
                new VolleyErrorListener(this, waitingDialog));
        // In this method the request is handed to the dialog rather than added to the application
        // queue.
        waitingDialog.setRequest(jsonRequest);
    }

    private void initView() {
        findViewById(R.id.iv_add).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("产品列表");
        findViewById(R.id.back).setOnClickListener(this);

        tv_empty_hint = findViewById(R.id.tv_empty_hint);

        //gridview
        gv_productList = (GridView) findViewById(R.id.gv_productList);
        gv_productList.setOnItemClickListener(new ProductItemClickListener(this));
        adapter = new ProductListAdapter(this, data);
        gv_productList.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                startActivity(new Intent(this,
                        Activity_Chanpin_Add.class));
                break;
            case R.id.back:
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_productmanager);

        initView();
        // The scroll listener is attached only after initView has found the grid.
        gv_productList.setOnScrollListener(new ProductScrollListener(this));
    }



    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        // Clearing first makes page 1 replace, rather than follow, the rows already shown.
        data.clear();
        downData();
    }
}
