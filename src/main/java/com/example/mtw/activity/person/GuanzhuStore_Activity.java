/*
 * Lists the stores the user follows in a paged grid, fetching each page with the stored token and
 * page number. downData records which page it asked for, so a network error on a later page can
 * roll the page number back. Success is handled by a separate response listener, scrolling by a
 * scroll listener and unfollowing by a cancel action, each built on this activity. An empty-list
 * hint opens the nearby-stores screen.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Beside_Activity;
import com.example.mtw.adapter.AttentionStoreAdapter;
import com.example.mtw.adapter.CancelStoreListener;
import com.example.mtw.bean.FollowedStoreItem;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuStore_Activity extends AutoLayoutActivity implements View.OnClickListener {
    private GridView gv_guanzhuStore;

    List<FollowedStoreItem> data = new ArrayList<FollowedStoreItem>();
    AttentionStoreAdapter adapter;

    LinearLayout ll_guanzhu;
    RelativeLayout rl_list_empty;

    /**
     * Next page to request, counted from 1; requesting page 1 also resets isCanLoadMore in
     * downData.
     */
    int currentPage = 1;

    boolean isCanLoading = false;

    boolean isCanLoadMore = false;

    boolean isLoading = false;

    final void downData() {
        // Starting again from the first page lets more pages load again.
        if (currentPage == 1) {
            isCanLoadMore = true;
        }
        String url = String.format(ServerUrls.AttentionStore_Url, AppPrefs.getToken(this), currentPage);
        // Captured so the error handler knows which page failed, even if currentPage has moved
        // since.
        final int requestedPage = currentPage;
        final VolleyErrorListener errorListener = new VolleyErrorListener(this);
        StringRequest request = new StringRequest(url, new GuanzhuStoreResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                // Rolls back only a later page that is still current. With requestedPage 3 and
                // currentPage 3, currentPage becomes 2. Page 1 is never lowered, and a page number
                // that has changed since is left alone.
                if (requestedPage > 1 && currentPage == requestedPage) {
                    currentPage = requestedPage - 1;
                }
                errorListener.onErrorResponse(error);
            }
        });
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText("关注店铺");
        ll_guanzhu = (LinearLayout) findViewById(R.id.ll_guanzhu);
        rl_list_empty = (RelativeLayout) findViewById(R.id.rl_list_empty);
        findViewById(R.id.tv_list_hint_toGuanzhu).setOnClickListener(this);

        gv_guanzhuStore = (GridView) findViewById(R.id.gv_guanzhuStore);
        adapter = new AttentionStoreAdapter(this, data);
        gv_guanzhuStore.setAdapter(adapter);
        adapter.setOnCacelStoreListener(onCacelStoreListener);

        gv_guanzhuStore.setOnScrollListener(new GuanzhuStoreScrollListener(this));
    }

    /**
     * Built at construction, so it exists when initView hands it to the adapter.
     */
    private final CancelStoreListener onCacelStoreListener = new CancelStoreAction(this);

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_list_hint_toGuanzhu:
                startActivity(new Intent(GuanzhuStore_Activity.this, Beside_Activity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.guanzhu_store_activity);
        getSupportActionBar().hide();
        initView();

        // The first page loads once the grid and its adapter are in place.
        downData();
    }

}
