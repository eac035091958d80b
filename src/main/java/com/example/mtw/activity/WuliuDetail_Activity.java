/*
 * Shows logistics tracking for one order from a string map passed in the intent extra "kuaidi".
 * When the map's "null" entry equals "0", initView hides ll_you and requests nothing. Otherwise it
 * binds the views and attaches LogisticsDetailAdapter over listData with an empty view. It then
 * fills tv_kuaidigongsi and tv_danhao from "com" and "logisticCode" and calls downData. downData
 * posts the whole map as JSON to the tracking endpoint through a non-cancelable WaitingDialog, and
 * LogisticsDetailListener handles the reply.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.LogisticsDetailAdapter;
import com.example.mtw.bean.LogisticsStep;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 订单物流详情
 */

public class WuliuDetail_Activity extends AutoLayoutActivity implements
		View.OnClickListener {

	  
	
	TextView iv_status;
	TextView tv_phone;
	private TextView tv_kuaidigongsi;
	private TextView tv_danhao;
	private ListView listView;

	List<LogisticsStep> listData = new ArrayList<LogisticsStep>();
	LogisticsDetailAdapter wuliuDetail_list_adapter;

	/**
	 * Replaced in onCreate by the intent's map, whose entries serve both as the request body and
	 * as display values.
	 */
	private HashMap<String, String> map = new HashMap<String, String>();

	private void downData() {
		WaitingDialog waitingDialog = new WaitingDialog(this);
		waitingDialog.setCancelable(false);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.Logistics_GetLogisticsTrack,
				new JSONObject(map), new LogisticsDetailListener(this,
						waitingDialog), new VolleyErrorListener(this,
						waitingDialog));

		// The request is handed to the dialog with setRequest rather than queued here, and the
		// dialog is shown at the same time.
		waitingDialog.setRequest(request).show();
	}

	private void initView() {
		// 返回
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("订单跟踪");

		// The views below are bound only in the else branch, so when the entry is "0" they stay
		// null and no request is made.
		if (map.get("null").equals("0")) {
			findViewById(R.id.ll_you).setVisibility(View.GONE);
		} else {
			findViewById(R.id.ll_you).setVisibility(View.VISIBLE);

			 iv_status = (TextView) findViewById(R.id.iv_status);
			 tv_phone = (TextView) findViewById(R.id.tv_phone);
			 tv_kuaidigongsi = (TextView) findViewById(R.id.tv_kuaidigongsi);
			 tv_danhao = (TextView) findViewById(R.id.tv_danhao);
			 listView = (ListView) findViewById(R.id.my_listview);
			
			wuliuDetail_list_adapter = new LogisticsDetailAdapter(this,
					listData);

			listView.setAdapter(wuliuDetail_list_adapter);
			// 获取EmptyView
			View emptyView = LayoutInflater.from(this).inflate(
					R.layout.empty_pager_of_listview, null);
			emptyView.findViewById(R.id.img).setVisibility(View.GONE);
			((TextView) emptyView.findViewById(R.id.hint)).setText("暂无相关物流信息");
			// The empty view starts hidden; after setEmptyView, ListView toggles it by whether the
			// adapter is empty. It has to be added to the list's parent, because ListView does not
			// add it to the hierarchy itself.
			emptyView.setVisibility(View.GONE);

			((ViewGroup) listView.getParent()).addView(emptyView);
			// 把EmptyView添加到ListView
			listView.setEmptyView(emptyView);
			if (map != null) {
				tv_kuaidigongsi.setText(map.get("com"));
				tv_danhao.setText(map.get("logisticCode"));
				downData();
			}
		}
	}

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		// The map is read before initView, which uses it immediately to choose the layout branch.
		map = (HashMap) getIntent().getSerializableExtra("kuaidi");
		setContentView(R.layout.wuliu_detail_layout);
		initView();

	}
}
