/*
 * Shows a grid of activity items loaded once from the server when the screen is created. initView
 * must run before downData, because the response listener fills data and notifies the adapter that
 * initView creates. The grid's adapter and the listener share one data list, so appended items
 * appear after notifyDataSetChanged. Only the back icon reacts to clicks, and it closes the
 * screen.
 */
package com.example.mtw.activity.main_fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.ExchangeItemAdapter3;
import com.example.mtw.customview.SelfGridView;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;

public class Huodong_Activity extends AppCompatActivity implements View.OnClickListener {

    private SelfGridView gv_huodong;
    /**
     * Shared with the adapter and filled by HuodongListResponseListener. It starts empty, so the
     * grid shows nothing until the reply arrives.
     */
    List<Object> data = new ArrayList<Object>();
    /**
     * Created in initView. It must exist before any reply arrives, since the listener calls
     * notifyDataSetChanged on it.
     */
    ExchangeItemAdapter3 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huodong_activity);
        getSupportActionBar().hide();
        initView();
        downData();
    }

    private void downData() {
        // 加载活动的数据
        StringRequest request = new StringRequest(ServerUrls.Sum_Exchange_Url, new HuodongListResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        gv_huodong = (SelfGridView) findViewById(R.id.gv_huodong);
        adapter = new ExchangeItemAdapter3(this, data);
        gv_huodong.setAdapter(adapter);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        // INVISIBLE hides the close icon but keeps its space, so the title bar layout does not
        // shift.
        iv_close.setVisibility(View.INVISIBLE);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("主题活动");
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so other ids fall through to
        // default.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

}
