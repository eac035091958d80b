/*
 * Feedback list screen. initView creates a DataGetter whose listener is a FeedbackDataCallback,
 * and a RefreshableListView that uses FeedbackLoadMoreListener, an empty-state view and a
 * FeedbackAdapter over the list. The adapter is also given the keyboard manager and a
 * DeleteRefreshListener. All three helpers are handed this activity, which exposes the list,
 * adapter, page index and setNextStatue to them. onResume triggers the list's auto refresh each
 * time the screen comes to the front, including after returning from ComplainSumbit_Activity. A
 * touch anywhere hides the soft keyboard.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.R;
import com.example.mtw.adapter.FeedbackAdapter;
import com.example.mtw.bean.Feedback;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 反馈投诉
 */

public class Complain_Activity extends AutoLayoutActivity implements View.OnClickListener{

    private TextView tv_title;
    /**
     * 反馈适配器
     */
    FeedbackAdapter mAdapter;
    /**
     * 反馈去回复
     */
    private TextView tv_complain_to;
    /**
     * 软键盘管理
     */
    private InputMethodManager manager;
    private JsonObjectRequest jsonObjectRequest;

    List<Feedback> list = new ArrayList<>();

    /**
     * Starts at 1 and is not changed in this class.
     */
    int pageIndex = 1;
    RefreshableListView mRefreshableListView;
    /**
     * 网络请求数据获取类
     */
    DataGetter mDataGetor;

    private void initView() {
        // Fetched first because both the adapter and dispatchTouchEvent use it.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mDataGetor = new DataGetter();
        // networkListener is set by its field initializer before onCreate, so it is already
        // non-null here.
        mDataGetor.setOnNetworkCommunicationListener(networkListener);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("反馈投诉");
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        tv_complain_to = (TextView) findViewById(R.id.tv_complain_to);
        tv_complain_to.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mRefreshableListView = (RefreshableListView) findViewById(R.id.lv_complain);
        mRefreshableListView.setOnDataCallListener(new FeedbackLoadMoreListener(this));
        mAdapter = new FeedbackAdapter(this,list,manager);
        mRefreshableListView.setAdapter(mAdapter);
        //空数据的布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.complain_emptryview, null);
        mRefreshableListView.addEmptyPager(emptyView);
        // The empty view's button goes through the same onClick, and like tv_complain_to it opens
        // the submit screen.
        emptyView.findViewById(R.id.tv_add_message).setOnClickListener(this);
    mAdapter.setDeleteRefreshUi(new DeleteRefreshListener(this));


    }

    /**
     * 获取数据回调
     */
    private NetworkCommunicationListener networkListener = new FeedbackDataCallback(this);

    /**
     * Hides the reply entry when the list is empty and shows it otherwise, so it has to be called
     * after the list changes.
     */
    final void setNextStatue(){
        if(list.size()<1){
            tv_complain_to.setVisibility(View.GONE);
        }else {
            tv_complain_to.setVisibility(View.VISIBLE);
        }
    }

    private void startoDetailActivity() {
        startActivity(new Intent(this,ComplainSumbit_Activity.class));
    }

    /**
     * On every ACTION_DOWN the keyboard is hidden from the focused view's window. The event is
     * still passed to super, so touches are delivered as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),manager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complain_to:
                //反馈去回复
                startoDetailActivity();
                break;
            case R.id.tv_add_message:
                //添加反馈信息
                startoDetailActivity();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain_activity);
        getSupportActionBar().hide();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so the list view exists here, and the first display
        // refreshes as well.
        mRefreshableListView.startAutoRefresh();
    }

}
