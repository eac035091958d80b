/*
 * Handles LoginTask replies for LoginActivity. Success shows a toast, opens the store main screen
 * for result with code 272 and clears the password field; failure does nothing.
 */
package com.example.mtw.myStore;

import android.content.Intent;

import com.example.mtw.myStore.account.LoginCallback;
import com.example.mtw.myStore.activity.Activity_Store_Main;
import com.example.mtw.util.ToastManager;

class LoginReplyHandler implements LoginCallback {
	final LoginActivity activity;

	LoginReplyHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onLoginSuccess() {
		ToastManager.showToast("登录成功！");
		activity.startActivityForResult(new Intent(activity, Activity_Store_Main.class), 272);
		// The password is emptied so it is not left filled in when the user comes back.
		activity.password_input.setText("");
		activity.password_input.setFocusable(true);
		activity.password_input.setFocusableInTouchMode(true);
		activity.password_input.requestFocus();
	}

	@Override
	public void onLoginFail() {

	}

}
