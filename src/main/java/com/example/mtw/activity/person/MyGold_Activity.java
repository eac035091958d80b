/*
 * Shows the member's gold balance and links to the personal gold record, shopping gold record and
 * silver-coin screens. onCreate builds the views first, then sends a request with the stored token
 * whose reply goes to GoldScoreListener. It hides the shopping record entry when the shopId extra
 * is 0 or absent.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.JinBi_JiLu_Activity;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

/**
 * 我的金币
 */
public class MyGold_Activity extends AppCompatActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_my_gold);
		initView();
		downData();
		// shopId 为 0 时隐藏购物金币记录
		if (getIntent().getIntExtra("shopId", 0) == 0) {
			// tv_mygold_storeRecord is assigned in initView, so this check must stay after that
			// call; getIntExtra defaults to 0, so a missing shopId also hides the entry.
			tv_mygold_storeRecord.setVisibility(View.GONE);
		}
	}

	/**
	 * Package-private rather than private, so other classes in this package can reach it.
	 */
	TextView tv_goldCount;
	private TextView tv_mygold_storeRecord;

	private void downData() {
		// The token from AppPrefs and the two "1" values fill the placeholders of Jinbi_Record_Url
		// in that order.
		String url = String.format(ServerUrls.Jinbi_Record_Url, AppPrefs.getToken(this), "1", "1");
		// This three-argument StringRequest sends a GET.
		StringRequest request = new StringRequest(url,
				new GoldScoreListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	private void initView() {
		((TextView) findViewById(R.id.title)).setText("我的金币");
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.tv_mygold_record).setOnClickListener(this);
		findViewById(R.id.tv_mygold_storeRecord).setOnClickListener(this);
		findViewById(R.id.tv_mygold_Toyinbi).setOnClickListener(this);
		tv_goldCount = (TextView) findViewById(R.id.tv_goldCount);
		tv_mygold_storeRecord = (TextView) findViewById(R.id.tv_mygold_storeRecord);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_mygold_record:
			startActivity(new Intent(this, GoldRecordsPersonalLayoutActivity.class)); // 个人金币记录
			break;

		case R.id.tv_mygold_storeRecord:
			startActivity(new Intent(this, JinBi_JiLu_Activity.class)); // 购物金币记录
			break;

		case R.id.tv_mygold_Toyinbi:
			startActivity(new Intent(this, YinbiActivity.class)); // 银币
			break;

		case R.id.back:
			finish();
			break;
		}
	}

}
