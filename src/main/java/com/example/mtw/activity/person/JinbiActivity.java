/*
 * Shows the user's gold-coin account: a list of balance entries fetched from the record endpoint
 * and a count label. Links lead to the full record screen and back to the main screen. onCreate
 * builds the views and adapter before requesting data, and a response listener built on this
 * activity handles the reply.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.JinbiRecordAdapter;
import com.example.mtw.bean.BalanceDetail;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的金币账户
 */

public class JinbiActivity extends AutoLayoutActivity implements View.OnClickListener {

	private ListView lv_jinbi_record;// 记录列表
	private TextView tv_toRecordDetail;
	TextView jinbi_count;
	private ImageView iv_back, iv_close; // 关闭自己
	List<BalanceDetail> data = new ArrayList<BalanceDetail>();
	JinbiRecordAdapter adapter;

	private void downData() {
		// Type and page are both fixed at "1", so only the first page of type 1 appears here; the
		// filterable history is on JinbiRecord_Activity.
		String url = String.format(ServerUrls.Jinbi_Record_Url, AppPrefs.getToken(this), "1", "1");
		StringRequest request = new StringRequest(url, new JinbiResponseListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	private void initView() {
		lv_jinbi_record = (ListView) findViewById(R.id.lv_jinbi_record);
		// The adapter wraps the data list before any download starts.
		adapter = new JinbiRecordAdapter(this, data);
		lv_jinbi_record.setAdapter(adapter);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		iv_close = (ImageView) findViewById(R.id.iv_close);
		iv_close.setVisibility(View.INVISIBLE);
		tv_toRecordDetail = (TextView) findViewById(R.id.tv_toRecordDetail);
		tv_toRecordDetail.setOnClickListener(this);

		jinbi_count = (TextView) findViewById(R.id.jinbi_count);

		findViewById(R.id.tv_jinbi_toMain).setOnClickListener(this);

		((TextView) findViewById(R.id.tv_title)).setText("我的金币账户");

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_toRecordDetail:

			startActivity(new Intent(JinbiActivity.this, JinbiRecord_Activity.class));
			break;
		case R.id.tv_jinbi_toMain:

			// Passes type 4 as an extra to the main screen.
			startActivity(new Intent(JinbiActivity.this, MainActivity.class).putExtra("type", 4));

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jinbi_activity);
		getSupportActionBar().hide();
		initView();
		downData();
	}

}
