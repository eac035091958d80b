/*
 * Store home screen: the title shows the store name from UserAccount, and onClick routes taps to
 * other store screens. Taps closer together than 500 ms are dropped by FastClickGuard. A
 * StoreLogoutReceiver is created in onCreate and unregistered in onDestroy. Every finish sets
 * result code 272 for the caller.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.BroadcastReceiver.StoreLogoutReceiver;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.zxing.MipcaActivityCapture;

public class Activity_Store_Main extends AppCompatActivity implements View.OnClickListener {
	private Context context;
	private StoreLogoutReceiver storeLogoutReceiver;
	
	/**
	 * Stays null in the shown code. The iv_close case dismisses it and clears it again.
	 */
	private CustomLayoutDialog customDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_main_layout_update);
		getSupportActionBar().hide();
		context = this;
		storeLogoutReceiver = new StoreLogoutReceiver(context);
		initView();
	}

	private void initView() {
		// The back view is the only view that gets this listener here.
		findViewById(R.id.back).setOnClickListener(Activity_Store_Main.this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(UserAccount.getInstance().getStoreName());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver built in onCreate; it is never registered directly in this
		// class.
		unregisterReceiver(storeLogoutReceiver);
	}
	
	@Override
	public void finish() {
		// Every way of leaving, including the back view, returns 272 to the caller.
		setResult(272);
		super.finish();
	}
	
	@Override
	public void onClick(View v) {
		// FastClickGuard.isFastClick(500) returns true for a tap that follows the previous one too
		// quickly; such taps are dropped before any case runs.
		if(!FastClickGuard.isFastClick(500)){
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.share:
				startActivity(new Intent(Activity_Store_Main.this,
						MipcaActivityCapture.class));
				break;
			case R.id.ll_storeMain_jinbi:
				startActivity(new Intent(Activity_Store_Main.this,
						Activity_Jinbiyewu.class));
				break;
			case R.id.iv_close:
				customDialog.dismiss();
				customDialog = null;
				break;
			case R.id.ll_storeMain_caiwu:
				startActivity(new Intent(Activity_Store_Main.this,
						Activity_StoreMain_Caiwu.class));
				break;
			case R.id.ll_storeMain_Vip:
				startActivity(new Intent(Activity_Store_Main.this,
						Activity_VIP_Center.class));
				break;
			case R.id.ll_storeMain_yingxiao:
				startActivity(new Intent(Activity_Store_Main.this,
						Activity_StoreMain_YinXiaoHuoDong.class));
				break;
			case R.id.ll_storeMain_dianpuYunying:
				startActivity(new Intent(Activity_Store_Main.this,
						Activity_DianpuYunying.class));
				break;
			case R.id.iv_ProductList:
				startActivity(new Intent(Activity_Store_Main.this,
						Activity_ProductManager.class));
				break;

			default:
				break;
			}
		}
	}
}
