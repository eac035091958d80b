/*
 * Lists the signups of one group launch, chosen by the launchId extra, in a RefreshableListView
 * backed by SignupAdapter over listData. Paging, adapter refresh and DataGetter results are
 * handled by separate callback classes that each receive this activity. Loading starts with
 * startAutoRefresh once the list is wired.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.adapter.SignupAdapter;

import java.util.ArrayList;
import java.util.List;

public class Activity_TuanGouZhongChou_Order extends AppCompatActivity implements View.OnClickListener {
	int launchId;
	RefreshableListView refreshableListView; 
	SignupAdapter adapter;
	List listData = new ArrayList();
	DataGetter mDataGetor;
	/**
	 * Built when the object is constructed, before onCreate, so it is ready to register on
	 * mDataGetor.
	 */
	private NetworkCommunicationListener dataListener = new OrderListDataCallback(this);
	private void initView() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("发起团购订单详情");
		// The title gets this listener too, but onClick handles only back, so title taps do
		// nothing.
		findViewById(R.id.title).setOnClickListener(
				Activity_TuanGouZhongChou_Order.this);
		findViewById(R.id.back).setOnClickListener(
				Activity_TuanGouZhongChou_Order.this);
		refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);
		adapter = new SignupAdapter(Activity_TuanGouZhongChou_Order.this, listData);
		refreshableListView.setAdapter(adapter);
		refreshableListView.setOnDataCallListener(new GroupOrderPagingListener(this));

		adapter.setonreFreshListener(new OrderListRefreshCallback(this));
	
		refreshableListView.startAutoRefresh();
		
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_tuangouzhongchou_order_layout);
		// Becomes -1 when the intent has no launchId extra.
		launchId = getIntent().getIntExtra("launchId", -1);
		mDataGetor = new DataGetter();
		// The listener is set before initView because initView ends by starting the auto-refresh.
		mDataGetor.setOnNetworkCommunicationListener(dataListener);
		initView();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

}
