/*
 * Login screen whose phone and password fields start from the stored UserAccount. The login button
 * passes them to a LoginTask, and LoginReplyHandler receives the reply. After a successful login
 * the store main screen is opened for result, and this screen closes when that screen returns
 * result 272. Other buttons open registration, password recovery or the scanner, or go back, and a
 * touch outside any field hides the keyboard.
 */
package com.example.mtw.myStore;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.account.LoginCallback;
import com.example.mtw.myStore.account.LoginTask;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_RecoverPassword;
import com.example.mtw.myStore.activity.Activity_Register_Info;
import com.example.mtw.util.ToastManager;
import com.example.mtw.zxing.MipcaActivityCapture;
import com.zhy.autolayout.AutoLayoutActivity;

public class LoginActivity extends AutoLayoutActivity implements View.OnClickListener {

	private UserAccount myAccount;
	private EditText username_input;
	/**
	 * Package-visible so LoginReplyHandler can clear and refocus it after login.
	 */
	EditText password_input;
	private InputMethodManager manager;
	private final String HINT_STR_LOGIN_SUCCESS = "登录成功！";

	private LoginTask mLoginer;

	/**
	 * Attached to the LoginTask when the first login is started.
	 */
	LoginCallback mOnLoginReplyListener = new LoginReplyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		myAccount = UserAccount.getInstance();
		// The stored token is emptied on every creation, before the saved user and password are
		// shown.
		myAccount.setToken("");
		setContentView(R.layout.store_login_layout);
		init();
	}

	private void init() {
		View clientsDetail = findViewById(R.id.back);
		clientsDetail.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("登录");
		username_input = (EditText) findViewById(R.id.login_phone);
		password_input = (EditText) findViewById(R.id.login_pawd);
		username_input.setText(myAccount.getmUser());
		password_input.setText(myAccount.getmPassword());
		manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	}

	private void login(String name, String paw) {
		// One LoginTask is created on first use and reused for later attempts.
		if (mLoginer == null) {
			mLoginer = new LoginTask(this);
			mLoginer.setOnLoginReplyListener(mOnLoginReplyListener);
		}

		mLoginer.startLogin(name, paw);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 272 is both the request code LoginReplyHandler uses for the store main screen and the
		// result code this screen waits for.
		if (requestCode == 272 && resultCode == 272) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.login_login:
			String username = username_input.getText().toString();
			String password = password_input.getText().toString();

			// Only empty input is caught; an entry of spaces alone is still sent to the login
			// task.
			if (username.equals("") || password.equals("")) {
				ToastManager.showToast("请输入用户名和密码");
			} else {
				login(username, password);
			}
			break;
		case R.id.login_registered:
			startActivity(new Intent(this, Activity_Register_Info.class));
			break;
		case R.id.login_forgotPawd:
			startActivity(new Intent(this, Activity_RecoverPassword.class));
			break;
		case R.id.share:
			intent = new Intent(this, MipcaActivityCapture.class);
			intent.putExtra("source", 1);
			startActivity(intent);
			break;
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Both checks avoid a NullPointerException when no view has focus or the focused view
			// is not attached to a window.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

}
