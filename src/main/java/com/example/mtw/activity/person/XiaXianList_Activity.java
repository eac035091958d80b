/*
 * Shows downline statistics in a pull-to-refresh list fed by a DataGetter. Its network callbacks
 * go to XiaXianNetworkListener and the list's data calls go to XiaXianDataCallListener, and both
 * are given this activity. onCreate chooses the token parameter map from the "tokenType" extra,
 * then onFirstShow wires the views and starts the first refresh. The search button passes the
 * typed phone number to the adapter along with testData and ListData, and onDestroy cancels any
 * pending request.
 */
package com.example.mtw.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.BaseActivity;
import com.example.mtw.R;
import com.example.mtw.adapter.XiaXianAdapter;
import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.TokenParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XiaXianList_Activity extends BaseActivity implements View.OnClickListener {
	private Activity daddy;
	RefreshableListView mListView;

	/**
	 * Null until onCreate runs. A "tokenType" of 1, which is also the default, picks
	 * TokenParams.PMap; any other value picks StoreMap. Other classes read it through getMap.
	 */
	public Map map;
	List testData = new ArrayList();
	List ListData = new ArrayList();
	XiaXianAdapter xiaXian_Adapter;
	EditText et_phone;
	private List<Dialog> dialogs = new ArrayList<Dialog>();

	public List<Dialog> getDialogs() {
		return dialogs;
	}

	public Map getMap() {
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_search:
			xiaXian_Adapter.toSearch(et_phone.getText().toString(), testData,
					ListData, xiaXian_Adapter);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.xiaxian_list_layout);
		// 获取商户或平台Token参数
		if (getIntent().getIntExtra("tokenType", 1) == 1) {
			map = TokenParams.PMap();
		} else {
			map = TokenParams.StoreMap();
		}
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("下线统计");
		onFirstShow();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mDataGetor is only created in onFirstShow, hence the null check.
		if (mDataGetor != null) {
			mDataGetor.cancelRequest();
		}
	}

	/** 数据获取器 */
	DataGetter mDataGetor;

	/** 加载监听器 */
	private NetworkCommunicationListener mNetworkCommunicationListener = new XiaXianNetworkListener(
			this);

	/** 第一次显示时执行 */
	public void onFirstShow() {
		daddy = this;
		mDataGetor = new DataGetter();
		findViewById(R.id.tv_search).setOnClickListener(this);
		et_phone = (EditText) findViewById(R.id.et_phone);
		mDataGetor
				.setOnNetworkCommunicationListener(mNetworkCommunicationListener);

		mListView = (RefreshableListView) findViewById(R.id.my_listview);
		mListView.setOnDataCallListener(mOnDataCallListener);

		// The adapter is built on ListData itself, the same list onClick passes to toSearch.
		xiaXian_Adapter = new XiaXianAdapter(daddy, ListData);
		mListView.setAdapter(xiaXian_Adapter);

		// 自动触发一次下拉刷新
		mListView.startRefreshWithAnimation();
	}

	/**
	 * Created at construction, like the network listener, so it already exists when onFirstShow
	 * hands it to the list view.
	 */
	private OnDataCallListener mOnDataCallListener = new XiaXianDataCallListener(
			this);

}
