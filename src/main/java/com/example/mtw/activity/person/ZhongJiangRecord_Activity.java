/*
 * Lists the user's prize records in a pull-to-refresh list with load-more turned off. The activity
 * is the list's data-call listener. onRefreshCall is the only caller of getDate, which posts the
 * token to ServerUrls.GetMyPrizeList. ZhongJiangRecordResponseListener and
 * ZhongJiangRecordErrorListener both get this activity, so they work through its package-private
 * list, adapter and list-view fields. An empty-page view is attached for when no records come
 * back.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.PrizeListAdapter;
import com.example.mtw.bean.ActivityListResponse;
import com.example.mtw.bean.ActivityPrizeRecord;
import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZhongJiangRecord_Activity extends AutoLayoutActivity implements OnClickListener, OnDataCallListener {

    private TextView tittle;

    private void initView() {
        // The close icon is hidden but keeps its space in the header. Only the back icon gets a
        // handler.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        tittle = (TextView) findViewById(R.id.tv_title);
        tittle.setText("中奖记录");

        findViewById(R.id.iv_back).setOnClickListener(this);
        mRefreshableListView = (RefreshableListView) findViewById(R.id.lv_zhongjiangRecord);
        // The listener is registered before startAutoRefresh, so any refresh triggered at that
        // point already reaches onRefreshCall.
        mRefreshableListView.setOnDataCallListener(this);
        // The adapter holds this exact list instance. Reply handlers must change the list in
        // place, because assigning a new list to the field would not reach the adapter.
        adapter = new PrizeListAdapter(this, list);
        mRefreshableListView.setAdapter(adapter);
        View emptyPager = LayoutInflater.from(this).inflate(R.layout.zhongjiangrecordemtry_activity, null);
        mRefreshableListView.addEmptyPager(emptyPager);
        // With load-more off, onGetMoreCall is left empty.
        mRefreshableListView.setLoadMoreEnable(false);
        mRefreshableListView.startAutoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;

        }
    }

    RefreshableListView mRefreshableListView;
    /**
     * Field initializers run when the object is built, before onCreate, so the list exists when
     * initView hands it to the adapter.
     */
    List<ActivityPrizeRecord> list = new ArrayList<ActivityPrizeRecord>();
    ActivityListResponse prizeList_bean;
    PrizeListAdapter adapter;

    public void getDate() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppPrefs.getToken(this));
        params.put("tokenType", "1");
        ZhongJiangRecordResponseListener responseListener = new ZhongJiangRecordResponseListener(this);
        ZhongJiangRecordErrorListener errorListener = new ZhongJiangRecordErrorListener(this);
        // The token and tokenType "1" travel in the JSON body of a POST.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMyPrizeList, new JSONObject(params),
                responseListener, errorListener);
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zhongjiangrecord_activity);
        this.getSupportActionBar().hide();
        initView();
    }

    @Override
    public void onRefreshCall() {
        getDate();
    }

    @Override
    public void onGetMoreCall() {
    }
}
