/*
 * Shows the help center: a list of VideoInfo entries drawn by HelperPlayerAdapter, filled from a
 * POST with no JSON body that is sent once when the screen is created. HelpCenterResponseListener
 * receives this activity to handle the reply, and VolleyErrorListener handles failures.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.HelperPlayerAdapter;
import com.example.mtw.bean.CodeMsgListBean;
import com.example.mtw.bean.VideoInfo;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Helper_Activity extends AutoLayoutActivity implements
		View.OnClickListener {

	List<VideoInfo> listdate = new ArrayList<VideoInfo>();
	HelperPlayerAdapter adapter;
	private ListView lv_helper;

	CodeMsgListBean helpCenter_bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helperplayer_activity);
		getSupportActionBar().hide();
		// initView runs first, so the list and its adapter exist before the request is queued.
		initView();
		getDate();
	}

	final void Toast(String content) {
		ToastManager.showToast(content);
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("帮助中心");
		lv_helper = (ListView) findViewById(R.id.lv_helper);
		adapter = new HelperPlayerAdapter(this, listdate);
		lv_helper.setAdapter(adapter);
	}

	public void getDate() {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetHelpCenterinformation, null, new HelpCenterResponseListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		// Each click goes through the guard first, with 800 as its argument; a click it reports as
		// fast is dropped before the switch.
		if (FastClickGuard.isFastClick(800)) {
			return;
		}
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}
}
