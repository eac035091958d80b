/*
 * Lists gold-coin records in a pull-to-refresh list, with a spinner of five time ranges and a
 * search button. Loading is split between a JinBiRefreshListener on the list and a DataGetter
 * whose network callback is a JinBiDataCallback, and both receive this activity. onCreate and the
 * search button start the list's auto refresh, and spinner selections go to
 * JinBiPeriodSelectListener.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.GoldRecordsAdapter;
import com.example.mtw.bean.GoldRecord;
import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.FastClickGuard;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class JinBi_JiLu_Activity extends AutoLayoutActivity implements
		View.OnClickListener {

	GoldRecordsAdapter adapter;
	RefreshableListView my_listview;

	private Spinner spinner_jinbi_record;

	TextView tv_jinbi;
	private TextView title;

	private TextView tv_search;

	int type;

	List<GoldRecord> date = new ArrayList<GoldRecord>();

	/**
	 * Spinner labels in display order; the ArrayAdapter maps positions 0 to 4 to these entries.
	 */
	private String[] times = { "一周内", "一个月内", "三个月内", "六个月内", "一年内" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.jinbi_jilu_activity);
		// The callback field lis is already set here, because field initializers run when the
		// activity is constructed, before onCreate.
		dataGetor = new DataGetter();
		dataGetor.setOnNetworkCommunicationListener(lis);

		initView();
		// initView has already installed the refresh listener, so this first automatic refresh has
		// a handler.
		my_listview.startAutoRefresh();
	}

	private void initView() {
		spinner_jinbi_record = (Spinner) findViewById(R.id.spinner_jinbi_record);
		tv_jinbi = (TextView) findViewById(R.id.tv_jinbi);
		title = (TextView) findViewById(R.id.title);
		tv_search = (TextView) findViewById(R.id.tv_search);
		my_listview = (RefreshableListView) findViewById(R.id.my_listview);
		findViewById(R.id.back).setOnClickListener(this);
		tv_search.setOnClickListener(this);
		adapter = new GoldRecordsAdapter(this, date);
		my_listview.setAdapter(adapter);
		my_listview.setOnDataCallListener(onDataCallListener);
		title.setText("店铺金币记录");

		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, times);
		spinner_jinbi_record = (Spinner) findViewById(R.id.spinner_jinbi_record);
		spinner_jinbi_record.setAdapter(adapterSpinner);
		spinner_jinbi_record
				.setOnItemSelectedListener(new JinBiPeriodSelectListener(this));
	}

	@Override
	public void onClick(View v) {
		if (FastClickGuard.isFastClick(500)) {
			return;
		}
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_search:
			my_listview.startAutoRefresh();
			break;
		}
	}

	DataGetter dataGetor;

	private OnDataCallListener onDataCallListener = new JinBiRefreshListener(
			this);

	private NetworkCommunicationListener lis = new JinBiDataCallback(this);

}
