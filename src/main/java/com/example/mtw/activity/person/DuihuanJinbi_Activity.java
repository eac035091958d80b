/*
 * Shows the yinbi balance and the kehuan_jinbi figure passed in the intent and takes an amount to
 * exchange. The amount is checked against the balance shown, then the token and amount are
 * formatted into ServerUrls.DuihuanJinbi_Url and sent as a Volley GET. AmountExchangeListener
 * handles the reply. Share results are passed on to the Umeng share API.
 */
package com.example.mtw.activity.person;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.AppPrefs;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoLayoutActivity;

public class DuihuanJinbi_Activity extends AutoLayoutActivity implements View.OnClickListener{
	private TextView tv_kehuan_jinbi_count;
	private EditText et_yinbi_count;
	private TextView tv_yinbi_count;
	String yinbi_count;
	String kehuan_jinbi;
	
	/**
	 * Wires the share and home buttons found in the content view passed in, not in this activity's
	 * own layout.
	 */
	final void clickView(View contentView){
		((Button)contentView.findViewById(R.id.btn_toShare)).setOnClickListener(new ShareClickListener(this));
		((Button)contentView.findViewById(R.id.btn_toMain)).setOnClickListener(new HomeClickListener(this));
	}
	AlertDialog alertDialog=null;
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void duihuan() {
		String yinbiCount = et_yinbi_count.getText().toString().trim();
		if (TextUtils.isEmpty(yinbiCount)) {
			ToastManager.showToast("请输入兑换数量");
			return ;
		}
		
		// The balance is read back from the view that setYinbi_count filled, not from the
		// yinbi_count field.
		String haveCount = tv_yinbi_count.getText().toString().trim();
		if (TextUtils.isEmpty(haveCount)) {
			return ;
		}
		
		int change;
		int own;
		try {
			change = Integer.parseInt(yinbiCount);
			own = Integer.parseInt(haveCount);
		} catch (NumberFormatException e) {
			ToastManager.showToast("请输入兑换数量");
			return ;
		}
		
		if (change > own) {
			ToastManager.showToast("当前银币不足");
			return ;
		}
		
		duihuanRequest(yinbiCount);
	}
	
	/**
	 * Queues a GET for the formatted URL and hands the same amount string to the response
	 * listener.
	 */
	private void duihuanRequest(String yinbiCount){
		// The trimmed input is sent as typed, so "007" goes out as "007" although it parsed as 7.
		String url = String.format(ServerUrls.DuihuanJinbi_Url, AppPrefs.getToken(this), yinbiCount);
		StringRequest stringRequest = new StringRequest(url,
				new AmountExchangeListener(this, yinbiCount),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(stringRequest);
	}
	private void initView(){
		((ImageView)findViewById(R.id.iv_back)).setOnClickListener(this);
		((ImageView)findViewById(R.id.iv_close)).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_title)).setText("兑换金币");
		((Button)findViewById(R.id.btn_duihuan)).setOnClickListener(this);
		
		tv_kehuan_jinbi_count = (TextView)findViewById(R.id.tv_kehuan_jinbi_count);
		et_yinbi_count = (EditText)findViewById(R.id.et_yinbi_count);
		tv_yinbi_count = (TextView)findViewById(R.id.tv_yinbi_count);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to the Umeng share API so that share screens opened from here can
		// report back.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_close:
			finish();
			break;
		case R.id.btn_duihuan:
			duihuan();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duihuan_jinbi_activity);
		getSupportActionBar().hide();
		
		// Views must be bound before setYinbi_count writes into them.
		initView();
		
		
		
		// Absent extras are null, which the TextViews show as empty; an empty balance then makes
		// duihuan return without a message.
		yinbi_count = getIntent().getStringExtra("yinbi_count");
		kehuan_jinbi = getIntent().getStringExtra("kehuan_jinbi");
		setYinbi_count();
	}
	
	public void setYinbi_count() {
		tv_yinbi_count.setText(yinbi_count);
		tv_kehuan_jinbi_count.setText(kehuan_jinbi);
	}

}
