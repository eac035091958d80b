/*
 * Shows a paged list of articles for the store account. onCreate binds listdate to the adapter and
 * requests page 1. LoadMoreScrollListener and GongZhongHaoListResponseListener both receive this
 * activity, so they can read and change the package-visible fields isLoading, isCanLoading,
 * isCanLoadMore, pageIndex and listdate. Network failures go to VolleyErrorListener.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.GongZhongHaoAdapter;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公众号: paged list of article titles; a tap opens the article (GongZhongHaoAdapter).
 */
public class Activity_GongZhongHao extends AutoLayoutActivity implements View.OnClickListener {

    boolean isLoading = false;
    boolean isCanLoading = false;
    boolean isCanLoadMore = false;
    /**
     * pageIndex starts at 1 and GetPageList sends it unchanged, so it must be set to the wanted
     * page before each later call.
     */
    int pageIndex = 1;
    List<ListEntity> listdate = new ArrayList<>();
    GongZhongHaoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_gongzhonghao_layout);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("公众号");
        ListView listView = (ListView) findViewById(R.id.my_listview);
        adapter = new GongZhongHaoAdapter(this, listdate);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        GetPageList();
    }

    /**
     * Loads page pageIndex; GongZhongHaoListResponseListener merges it into listdate.
     */
    final void GetPageList() {
        Map<String, Object> params = new HashMap<>();
        // The store token comes from UserAccount with tokenType "2". If the store is not logged
        // in, an empty token is still sent.
        params.put("token", UserAccount.getInstance().getToken());
        params.put("tokenType", "2");
        params.put("pageIndex", pageIndex);
        // The JSON body is built from params at this point, so changing pageIndex later does not
        // alter a request that is already queued.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetHongBaoPageList,
                new JSONObject(params), new GongZhongHaoListResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * One article title of the list.
     */
    public static class ListEntity {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
