/*
 * Shows the user's prize records like ZhongJiangRecord_Activity, with the same request and
 * endpoint. Here a separate ZhongJiangRecordedRefreshListener drives refreshes and calls back into
 * the package-private getDate. The response and error listeners also get this activity, and they
 * can use its Toast helper and its list, adapter and list-view fields. onCreate must call initView
 * before updateView, because updateView uses lv_record, which initView assigns.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.PrizeRecordAdapter;
import com.example.mtw.bean.ActivityListResponse;
import com.example.mtw.bean.ActivityPrizeRecord;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZhongJiangRecorded_Acitvity extends AutoLayoutActivity implements OnClickListener {

    /**
     * Package-private so the listener classes in this package can show messages through the
     * activity.
     */
    final void Toast(String msg) {
        ToastManager.showToast(msg);
    }

    private void initView() {
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("我的中奖记录");
        lv_record = (RefreshableListView) findViewById(R.id.lv_zhongjiangRecord);
        // The adapter shares the list field's instance, so updates must change that list in place
        // to show up.
        adapter = new PrizeRecordAdapter(this, list);
        lv_record.setAdapter(adapter);
    }

    private void updateView() {
        // Refresh callbacks go to a separate listener object instead of this activity. Load-more
        // is turned off, so only refresh requests are made.
        lv_record.setOnDataCallListener(new ZhongJiangRecordedRefreshListener(this));
        lv_record.setLoadMoreEnable(false);
        lv_record.startAutoRefresh();
    }

    /**
     * Package-private and final so the refresh listener can call it. It sends the token and
     * tokenType "1" as a JSON POST body.
     */
    final void getDate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppPrefs.getToken(this));
        params.put("tokenType", "1");
        ZhongJiangRecordedResponseListener responseListener = new ZhongJiangRecordedResponseListener(this);
        ZhongJiangRecordedErrorListener errorListener = new ZhongJiangRecordedErrorListener(this);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMyPrizeList, new JSONObject(params),
                responseListener, errorListener);
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    RefreshableListView lv_record;
    List<ActivityPrizeRecord> list = new ArrayList<ActivityPrizeRecord>();
    PrizeRecordAdapter adapter;
    ActivityListResponse prizeList_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden before setContentView here, the reverse of the sibling screen.
        this.getSupportActionBar().hide();
        this.setContentView(R.layout.zhongjiangrecord_activity);
        initView();
        updateView();
    }
}
