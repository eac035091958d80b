/*
 * Lists the group-buy launches of one activity, chosen by the activityId extra, through
 * GroupLaunchAdapter on a RefreshableListView. Paging and refresh calls go to
 * TuanGouOrderListRefreshCall, and item button taps to TuanGouOrderAgreeCallback.
 * downStoreBrandActivity posts a state change for one entry, and its reply goes to
 * TuanGouOrderListResponseListener. The back view is debounced at 500 ms.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.GroupLaunchAdapter;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_TuanGouZhongChou_Order_List extends AppCompatActivity implements View.OnClickListener {
	int activityId;
	RefreshableListView refreshableListView; 
	GroupLaunchAdapter adapter;
	List listData = new ArrayList();
	DataGetter mDataGetor;
	private NetworkCommunicationListener dataListener = new TuanGouOrderListCallback(this);
	/**
	 * The argument named position is sent as "id", and state as "state", with the token pair. No
	 * loading dialog is shown, and VolleyErrorListener gets only the activity.
	 */
	final void downStoreBrandActivity(int position,int state) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		params.put("id", position);
		params.put("state", state);
		JSONObject jsonObject = new JSONObject(params);

		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST,
				ApiEndpoints.BrandActivityGrouponLaunch, jsonObject,
				new TuanGouOrderListResponseListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
	private void initView() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("发起团购订单");
		findViewById(R.id.back).setOnClickListener(
				Activity_TuanGouZhongChou_Order_List.this);
		refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);
		adapter = new GroupLaunchAdapter(Activity_TuanGouZhongChou_Order_List.this, listData);
		refreshableListView.setAdapter(adapter);
		// Paging and refresh requests from the list are routed to TuanGouOrderListRefreshCall,
		// which receives this activity.
		refreshableListView.setOnDataCallListener(new TuanGouOrderListRefreshCall(this));

		adapter.setonItemButtonClickListener(new TuanGouOrderAgreeCallback(this));
	
		refreshableListView.startAutoRefresh();
		
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_tuangouzhongchou_order_layout);
		// Becomes 0 when the intent has no activityId extra.
		activityId = getIntent().getIntExtra("activityId", 0);
		mDataGetor = new DataGetter();
		// The listener is attached before initView starts the auto-refresh.
		mDataGetor.setOnNetworkCommunicationListener(dataListener);
		initView();
	}
	@Override
	public void onClick(View v) {
		// Taps within 500 ms of the previous one are ignored, so a double tap on back cannot run
		// finish twice.
		if(!FastClickGuard.isFastClick(500)){
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			}
		}
	}

}
