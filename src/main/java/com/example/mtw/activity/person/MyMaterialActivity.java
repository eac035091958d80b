/*
 * Member profile screen. It shows the address count passed in the info extra and opens password
 * management and other personal screens from onClick. Returning from the address manager with
 * request code 291 and result 1 refreshes the count from the address_count extra. A LogoutMonitor
 * is created in onCreate and stopped in onDestroy, so it lasts as long as this activity.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.MemberInfo_Bean;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.LogoutMonitor;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 我的资料
 * 
 * 
 */
public class MyMaterialActivity extends AutoLayoutActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_material_activity);
		getSupportActionBar().hide();
		
		broadcastReceiverManager = new  LogoutMonitor(this,null);
		
		initView();
		MemberInfo_Bean.ResEntity info = (MemberInfo_Bean.ResEntity) getIntent().getSerializableExtra("info");
		// The count gets a trailing space, matching the format onActivityResult uses when it
		// updates the same view.
		tv_ziliao_address.setText(info.getAddressCount()+" ");
	}


	private TextView tv_ziliao_address, tv_ziliao_store;
	private LogoutMonitor broadcastReceiverManager;

	private void initView() {
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_title)).setText("我的资料");
		tv_ziliao_address = (TextView) findViewById(R.id.tv_ziliao_address);
		tv_ziliao_store = (TextView) findViewById(R.id.tv_ziliao_store);
		((RelativeLayout) findViewById(R.id.rl_toPswManager)).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 291 is the request code used when opening AddressManager_Activity below; other codes or
		// results leave the count unchanged.
		if (requestCode == 291 && resultCode == 1) {
			// If the extra is absent, the count shows as 0.
			int count = data.getIntExtra("address_count", 0);
			tv_ziliao_address.setText(String.valueOf(count) + " ");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// intent stays null on the back and default branches, where no screen is started.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		case R.id.my_material_to_AddressManager: // 进入地址管理
			intent = new Intent(MyMaterialActivity.this, AddressManager_Activity.class);
			startActivityForResult(intent, 291);
			break;

		case R.id.my_material_to_guanzhuStore:

			intent = new Intent(MyMaterialActivity.this, GuanzhuStore_Activity.class);
			startActivity(intent);
			break;

		case R.id.my_material_to_MyErweima: // 进入我的二维码


			intent = new Intent(MyMaterialActivity.this, MyErweima_Activity.class);
			// tokenType "1" makes MyErweima_Activity close rather than log out on a "01" reply and
			// use the AppPrefs uid in its share link.
			intent.putExtra("tokenType", "1");
			intent.putExtra("token", AppPrefs.getToken(MyMaterialActivity.this));
			startActivity(intent);

			break;

		case R.id.my_material_jilu: // 中奖记录
			intent = new Intent(MyMaterialActivity.this, ZhongJiangRecord_Activity.class);
			startActivity(intent);
			break;

		case R.id.rl_toPswManager:

			intent = new Intent(this, PasswordManager_Activity.class);
			startActivity(intent);

			break;

		default:
			break;
		}

	}
	@Override
	 protected void onDestroy() {
	     super.onDestroy();
	     // Stopping the monitor here balances its creation in onCreate.
	     broadcastReceiverManager.onStop();
	}
}
