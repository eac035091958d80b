/*
 * Menu screen with two rows: one opens PswManager_Activity for the pay password, the other opens
 * ForgetPsw_Activity for the login password with an int extra "auth_code" of 3. A LogoutMonitor is
 * created in onCreate and its onStop is called in onDestroy, so it lives exactly as long as this
 * activity.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.util.LogoutMonitor;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 文件描述：密码管理
 */
public class PasswordManager_Activity extends AutoLayoutActivity implements View.OnClickListener {

	private LogoutMonitor broadcastReceiverManager;

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.tv_denglu).setOnClickListener(this);
		findViewById(R.id.tv_zhifu).setOnClickListener(this);
		((TextView)findViewById(R.id.title)).setText("密码管理");
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// intent is assigned only in the two branches that start an activity; the back branch just
		// finishes.
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_zhifu:// 支付密码
				intent = new Intent(PasswordManager_Activity.this, PswManager_Activity.class);
				startActivity(intent);
				break;
			case R.id.tv_denglu:// 登录密码
				intent = new Intent(PasswordManager_Activity.this,ForgetPsw_Activity.class);
				intent.putExtra("auth_code",3);
				startActivity(intent);
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.password_manager_layout);

		// Constructed with this activity and null for its second argument; onDestroy ends it.
		broadcastReceiverManager = new LogoutMonitor(this,null);

		initView();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called after super.onDestroy, which pairs it with the creation in onCreate.
		broadcastReceiverManager.onStop();
	}
}
