/*
 * Store marketing-activity screen: on creation it asks the server for the store's 金币 balance, and
 * its tiles open the message, brand and 金币 pages. The 消费转赠 tile does not navigate directly; it
 * first posts a query whose result goes to HuodongStartResponseListener. Both requests are Volley
 * JSON POSTs that carry the session token and are handed to listener classes along with this
 * activity.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商家用户营销活动页面
 * 
 */
public class Activity_StoreMain_yingxiaoHuodong extends AutoLayoutActivity
		implements OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_yingxiaohuodong_layout);
		initView();
		// The balance is requested once per creation, not on resume, and no waiting dialog is
		// shown.
		getShopJinBiBalance();
	}


	private void initView() {

		findViewById(R.id.back).setOnClickListener(this);// 返回
		((TextView) findViewById(R.id.title)).setText("营销活动");
	}

	@Override
	public void onClick(View v) {
		// Taps that FastClickGuard.isFastClick(500) judges too close to an earlier one are dropped
		// before any case runs, so a double tap can't open a page twice or send two queries.
		if (FastClickGuard.isFastClick(500)) {
			return;
		}
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		/** 消息发送*/
		case R.id.iv_MessageToMember://消息群发 
			intent = new Intent(this, Activity_Message_Member.class);
			startActivity(intent);
			break;	
			// 品牌活动
		case R.id.btn_pinpaihuodong://品牌活动
			intent = new Intent(this, Activity_Brand_Activitys.class);
			startActivity(intent);
			break;
		// 金币活动
		case R.id.btn_jinbihuodong:
			intent = new Intent(this, Activitys_Duihuan_Activity.class);
			startActivity(intent);
			break;
		// 消费转赠
		case R.id.btn_xiaofeiquanfan://消费转赠
			// 查询是否可以消费转赠
			isStart();
			break;

		}

	}

	/**
	 * 查询金币余额
	 */
	private void getShopJinBiBalance() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("token", UserAccount.getInstance().getToken());
		JSONObject paramJson = new JSONObject(param);
		// The token is the only parameter, and the result goes to JinbiBalanceResponseListener2
		// together with this activity.
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.GetShopJinBiBalance, paramJson, new JinbiBalanceResponseListener2(
						this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);

	}
	
	private CustomLayoutDialog customDialog = null;
	int JinbiYuE = 0;

	/**
	 * 是否可以消费转赠
	 */
	private void isStart() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("token", UserAccount.getInstance().getToken());
		// tokenType "2" is sent alongside the token; the response goes to
		// HuodongStartResponseListener together with this activity.
		param.put("tokenType", "2");
		JSONObject paramJson = new JSONObject(param);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.XiaoFei_isStart_Url, paramJson,
				new HuodongStartResponseListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
	
}
