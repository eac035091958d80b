/*
 * Shows the user's gold-coin records in a pull-to-refresh list, filtered by a time span picked
 * from a spinner. The list's data callback and the DataGetter's network callback are field objects
 * that wrap this activity, and listData is the list the adapter shows. onCreate wires the
 * DataGetter before initView and then starts an animated refresh; the search label starts an
 * automatic refresh.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.GoldRecordAdapter;
import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordsPersonalLayoutActivity extends AppCompatActivity implements View.OnClickListener{
    private Spinner spinner;
    RefreshableListView refreshableListView;
    List listData=new ArrayList();
    DataGetter dataGetor;
    GoldRecordAdapter adapter;
    int type=1;
    /**
     * Spinner labels, from one week up to one year, in that order.
     */
    private String times[] = {"一周内", "一个月内", "三个月内", "六个月内", "一年内"};

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("金币记录");
        findViewById(R.id.tv_search).setOnClickListener(this);

        refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);

        adapter = new GoldRecordAdapter(this, listData);
        refreshableListView.setAdapter(adapter);

        refreshableListView.setOnDataCallListener(onDataCallListener);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, times);
        spinner = (Spinner) findViewById(R.id.spinner_jinbi_record);
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new GoldRecordsTypeSelectedListener(this));
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this listener
     * and lis already exist when initView and onCreate attach them.
     */
    private OnDataCallListener onDataCallListener = new GoldRecordsRefreshListener(GoldRecordsPersonalLayoutActivity.this);


    private NetworkCommunicationListener lis = new GoldRecordsDataCallback(this);


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_search:
                refreshableListView.startAutoRefresh();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gold_records_personal_layout);
        getSupportActionBar().hide();
        dataGetor = new DataGetter();
        dataGetor.setOnNetworkCommunicationListener(lis);
        initView();

        // Must follow initView, because the list view is only looked up there.
        refreshableListView.startRefreshWithAnimation();
    }
}
