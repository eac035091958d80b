/*
 * Shows the balance history as a paged list. downData posts a JSON body with the token, page
 * number and page size to the financial-log endpoint, and YueDetailResponseListener, given this
 * activity, handles the reply. The adapter wraps the shared data list. A scroll listener and an
 * item-click listener are each built with this activity, and the package-private paging fields
 * pageIndex, isLoading and isCanLoadMore are open to them.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.BalanceDetailAdapter;
import com.example.mtw.bean.Yue_Detail_Bean;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YueDetail_Activity extends AppCompatActivity implements View.OnClickListener {
    private ListView lv_yue_record;


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    BalanceDetailAdapter adapter;
    Yue_Detail_Bean bean = new Yue_Detail_Bean();
    /**
     * Rows shown by BalanceDetailAdapter; initView builds the adapter over this same list.
     */
    List<Yue_Detail_Bean.ListBean> data = new ArrayList<>();
    int pageIndex = 1;
    boolean isCanLoading = false;
    boolean isCanLoadMore = false;
    boolean isLoading = false;

    /**
     * 下载记录数据
     */
    final void downData() {
        // Requesting page 1 sets isCanLoadMore back to true; later pages leave it unchanged.
        if (pageIndex == 1)
            isCanLoadMore = true;
        Map<String, Object> map = new HashMap<>();
        map.put("tokenType", 1);
        map.put("token", AppPrefs.getToken(this));
        map.put("pageIndex", pageIndex);
        // Each request asks for a fixed 20 items per page.
        map.put("pageSize", 20);

        final VolleyErrorListener errorListener = new VolleyErrorListener(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.FinancialLog_GetPageList,
                new JSONObject(map),
                new YueDetailResponseListener(this),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorListener.onErrorResponse(error);
                        // On failure isLoading is cleared so a load can start again. pageIndex
                        // also steps back one, never below 1, so a failed page 2 leaves it at 1
                        // and the failed page can be asked for again.
                        isLoading = false;
                        if (pageIndex > 1)
                            pageIndex--;
                    }
                });
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("明细");
        findViewById(R.id.back).setOnClickListener(this);
        lv_yue_record = (ListView) findViewById(R.id.lv_yue_record);
        adapter = new BalanceDetailAdapter(this, data);
        lv_yue_record.setAdapter(adapter);

        //滑动监听
        lv_yue_record.setOnScrollListener(new YueDetailScrollListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_yue_detail);
        // initView must run before downData and before the item listener is set, because it
        // assigns lv_yue_record and its adapter.
        initView();
        downData();
        //列表项点击
        lv_yue_record.setOnItemClickListener(new YueRecordItemClickListener(this));
    }
}
