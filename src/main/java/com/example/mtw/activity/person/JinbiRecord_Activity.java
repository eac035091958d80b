/*
 * Shows the gold-coin usage history page by page, filtered by a type and a time span chosen in a
 * spinner, inside a scroll view. downData builds the request from the token, type and currentPage
 * and marks a load as running. The response listener, spinner listener and scroll-view touch
 * listener are separate classes built on this activity. The search label restarts from page 1 with
 * an empty list, but only when no load is running; a link opens the sum-exchange screen.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.JinbiRecordDetailAdapter;
import com.example.mtw.bean.BalanceDetail;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.fragment.SumExchange_Activity;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币使用记录
 */

public class JinbiRecord_Activity extends AutoLayoutActivity implements View.OnClickListener {

	private SelfListView lv_jinbi_record;
	private TextView tv_toSumExchange;
	TextView tv_jinbi_Count;

	ScrollView scrollView_jinbi;

	JinbiRecordDetailAdapter adapter;

	private Spinner spinner_jinbi_record;
	/**
	 * Spinner labels, from one week up to one year, in that order.
	 */
	private String times[] = { "一周内", "一个月内", "三个月内", "六个月内", "一年内" };

	int currentPage = 1;
	int type = 1;

	List<BalanceDetail> data = new ArrayList<BalanceDetail>();

	boolean isCanLoading = false;
	/**
	 * Starts true, so a search click before the first reply or error is ignored; downData sets it
	 * and the error handler clears it.
	 */
	boolean isLoading = true;

	final void downData() {
		isLoading = true;
		// Type and page are turned into strings for the URL pattern; with type 1 and page 2 they
		// go in as "1" and "2".
		String url = String.format(ServerUrls.Jinbi_Record_Url, AppPrefs.getToken(this), "" + type, "" + currentPage);
		final VolleyErrorListener errorListener = new VolleyErrorListener(this);
		StringRequest request = new StringRequest(url, new JinbiRecordResponseListener(this), new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Clearing the flag on failure lets a later search click retry.
				isLoading = false;
				errorListener.onErrorResponse(error);
			}
		});
		MyApplication.getmQueue().add(request);
	}

	private void initView() {
		lv_jinbi_record = (SelfListView) findViewById(R.id.lv_jinbi_record);

		((TextView) findViewById(R.id.tv_title)).setText("金币使用记录");
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_toSumExchange)).setOnClickListener(this);

		adapter = new JinbiRecordDetailAdapter(this, data);
		lv_jinbi_record.setAdapter(adapter);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, times);
		spinner_jinbi_record = (Spinner) findViewById(R.id.spinner_jinbi_record);
		spinner_jinbi_record.setAdapter(spinnerAdapter);

		tv_toSumExchange = (TextView) findViewById(R.id.tv_toSumExchange);
		tv_toSumExchange.setOnClickListener(this);
		tv_toSumExchange.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		tv_jinbi_Count = (TextView) findViewById(R.id.tv_jinbi_Count);

		scrollView_jinbi = (ScrollView) findViewById(R.id.scrollView_jinbi);

		findViewById(R.id.tv_search).setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_toSumExchange:
			startActivity(new Intent(JinbiRecord_Activity.this, SumExchange_Activity.class));
			break;
		case R.id.tv_search:
			// Page goes back to 1, and the old rows are removed and the adapter told before the
			// new request, so the list is empty while the first page loads.
			if (!isLoading) {
				currentPage = 1;
				data.clear();
				adapter.notifyDataSetChanged();
				downData();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jinbi_record_activity);
		getSupportActionBar().hide();
		initView();
		downData();
		// Attached only after initView has looked up the spinner and the scroll view.
		spinner_jinbi_record.setOnItemSelectedListener(new JinbiRecordTypeSelectedListener(this));
		scrollView_jinbi.setOnTouchListener(new JinbiRecordTouchListener(this));
	}

}
