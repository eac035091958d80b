/*
 * Lists the cash-out records for a token that arrives in the intent, 20 records per request.
 * onCreate reads the "type" extra (default 1) and the "token" extra, builds the list and its
 * adapter, requests the current page, and then attaches a RecordScrollListener. Responses go to
 * TiXianRecordResponseListener, which is handed this activity, and that is how it can reach the
 * package-visible data list, adapter, page index and flags.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.CashOutRecordAdapter;
import com.example.mtw.bean.CashOutListResult;
import com.example.mtw.bean.CashOutRecord;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_TiXianRecord extends AutoLayoutActivity implements View.OnClickListener{
    List<CashOutRecord> data = new ArrayList<>();
    CashOutRecordAdapter adapter;
    CashOutListResult bean;
    /**
     * Defaults to 1, and onCreate overwrites it with the "type" extra using the same default.
     */
    private int tokenType = 1;
    private String token;
    private ListView lv_tixian_record;
    int pageIndex = 1;
    boolean isCanLoading = false;
    boolean isCanLoadMore = false;
    boolean isLoading = false;
    /**
     * Requests whatever page pageIndex currently holds; nothing in this method advances it.
     */
    final void downData(){
        if(pageIndex==1){
            isCanLoadMore = true;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("tokenType",tokenType);
        params.put("token",token);
        params.put("pageIndex",pageIndex);
        // The page size is fixed at 20 for every request.
        params.put("pageSize",20);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.CashOutRecordList_Url, new JSONObject(params),
                new TiXianRecordResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }
    private void initView() {
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText("提现记录");
        findViewById(R.id.back).setOnClickListener(this);
        lv_tixian_record = (ListView) findViewById(R.id.lv_tixian_record);
        adapter = new CashOutRecordAdapter(this,data);
        lv_tixian_record.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_tixian_record);
        // The extras are read before downData, so the very first request already carries the
        // caller's token.
        tokenType = getIntent().getIntExtra("type", 1);
        token = getIntent().getStringExtra("token");
        initView();
        downData();
        // The scroll listener is attached only after the first request has been queued.
        lv_tixian_record.setOnScrollListener(new RecordScrollListener(this));
    }
}
