/*
 * Collects a password typed twice and, once it passes the checks in onClick, stores it in the
 * shared registration bean held as a static on Activity_Register_Info, then opens
 * Activity_SetStorePoint for the next registration step.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.util.ToastManager;
import com.zhy.autolayout.AutoLayoutActivity;

public class Activity_RegisteredSetPawd extends AutoLayoutActivity implements View.OnClickListener{
	private CheckBox mCheckBox;
	/**
	 * The first field is the password; the second must match it exactly.
	 */
	private EditText et_pawd_1, et_pawd_2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_registered_set_pawd_layout);
		getSupportActionBar().hide();
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.title)).setText("输入密码");
		findViewById(R.id.back).setOnClickListener(this);
		mCheckBox = (CheckBox) findViewById(R.id.cb_agr);
		et_pawd_1 = (EditText) findViewById(R.id.et_pawd_1);
		et_pawd_2 = (EditText) findViewById(R.id.et_pawd_2);
	}
	public void Toast(String msg){
		ToastManager.showToast(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.registered_next:
				String Pawd1 = et_pawd_1.getText().toString();
				// Length is checked first, so a password of zero to five characters stops here
				// with a toast and never reaches the later checks.
				if(Pawd1.length()<6)
				{
					Toast("密码最少设置6位");
					break;
				}
				String Pawd2 = et_pawd_2.getText().toString();
				if(Pawd1.equals(""))
				{
					Toast("密码为空");
					break;
				}
				else if(!Pawd1.equals(Pawd2)){
					Toast("再次密码不一致");
					break;
				}
				// The agreement checkbox is checked last, so even a valid, matching password goes
				// nowhere until the box is ticked.
				if(mCheckBox.isChecked()){
					Activity_Register_Info.register_bean.setPassword(Pawd1);
					startActivity(new Intent(Activity_RegisteredSetPawd.this,Activity_SetStorePoint.class));
				}else {
					Toast("请先同意《示例商城用户注册协议》");
				}
				break;
		}
	}
}
