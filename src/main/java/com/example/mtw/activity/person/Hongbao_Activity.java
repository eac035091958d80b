/*
 * Shows the user's red-packet vouchers. onCreate binds an adapter over the data list to the list
 * view and requests the first page with the stored token; a separate response listener built on
 * this activity handles the reply.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.HongbaoAdapter;
import com.example.mtw.bean.VoucherRecord;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 */

public class Hongbao_Activity extends AutoLayoutActivity implements View.OnClickListener {
    ListView lv_hongbao;
    HongbaoAdapter adapter;
    List<VoucherRecord> data = new ArrayList<VoucherRecord>();
    View empty_view;

    private void downData() {
        // Always asks for page 1; no further pages are requested here.
        String url = String.format(ServerUrls.Hongbao_Url, AppPrefs.getToken(this), "1");
        StringRequest request = new StringRequest(url, new HongbaoResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        lv_hongbao = (ListView) findViewById(R.id.lv_hongbao);
        empty_view = findViewById(R.id.ll_empty);

        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的红包");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hongbao_activity);
        getSupportActionBar().hide();
        initView();
        // Created after initView, which finds the list view, and before downData, so the reply has
        // an adapter over data to fill.
        adapter = new HongbaoAdapter(this, data);
        lv_hongbao.setAdapter(adapter);
        downData();
    }
}
