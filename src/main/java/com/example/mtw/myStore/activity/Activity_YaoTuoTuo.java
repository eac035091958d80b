/*
 * Lists the store's shake activities with paging, swipe-to-delete and an add button. onResume
 * resets to page 1, clears the list and calls getData, which shows a blocking waiting dialog and
 * posts the page request through YaoTuoTuoListListener. A delete goes from the swipe-menu listener
 * to activityDelete, whose response listener is given the row index. The paging flags and
 * pageIndex are package-visible for the scroll and response helper classes. Adding opens
 * StoreYaoToToAddActivity, and coming back passes through onResume, which reloads.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.adapter.ActivityListAdapter;
import com.example.mtw.myStore.bean.ActivityBean;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_YaoTuoTuo extends AppCompatActivity implements View.OnClickListener {

    ActivityListAdapter adapter;
    private SwipeMenuListView listView;
    List<ActivityBean> listData = new ArrayList<>();
    boolean isCanLoading = false;
    boolean isCanLoadMore = false;//是否可以加载更多
    boolean isLoading = false;
    /**
     * 1-based page number sent as "pageIndex".
     */
    int pageIndex = 1;

    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener = new YaoTuoTuoMenuItemClickListener(this);

    /**
     * The first argument is sent as the record's "id"; the second is only handed to the response
     * listener as the row to remove.
     */
    final void activityDelete(int position, int delet_pos) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("id", position);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                ServerUrls.ShakeToTo_Delete,
                new JSONObject(map),
                new YaoTuoTuoDeleteResponseListener(this, delet_pos),
                new VolleyErrorListener(this));

        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
        listView = (SwipeMenuListView) findViewById(R.id.my_listview);
        // Shown by the list whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.ll_empty));
        adapter = new ActivityListAdapter(this, listData);
        YaoTuoTuoMenuCreator creator = new YaoTuoTuoMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(onMenuItemClickListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new YaoTuoTuoItemClickListener(this));
        listView.setOnScrollListener(new YaoTuoTuoScrollListener(this));
    }

    public void getData() {
        // A page-1 load re-enables loading more, so a full reload can page again after an earlier
        // load reached the end.
        if (pageIndex == 1) {
            isCanLoadMore = true;
        }
        Map<String, Object> dat = new HashMap<>();
        dat.put("token", UserAccount.getInstance().getToken());
        dat.put("pageIndex", pageIndex);
        // The non-cancelable dialog is passed to both the success and the error listener.
        WaitingDialog dialog = new WaitingDialog(this);
        dialog.setCancelable(false);
        dialog.setHint("加载中");
        dialog.show();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.ShakeToTo_ActivityList,
                new JSONObject(dat),
                new YaoTuoTuoListListener(this, dialog),
                new VolleyErrorListener(this, dialog));
        MyApplication.getmQueue()
                .add(jsonRequest);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Request code 16 * 17 = 272.
                startActivityForResult(new Intent(Activity_YaoTuoTuo.this, StoreYaoToToAddActivity.class), 16 * 17);
                break;
            case R.id.back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_yaotuotuo_layout);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first one right after onCreate, which
        // is why onCreate itself does not fetch.
        pageIndex = 1;
        listData.clear();
        adapter.notifyDataSetChanged();
        getData();
    }
}
