package com.example.mtw.myStore.account;

/**
 * 店铺登录结果回调，由 LoginTask 通知
 */
public interface LoginCallback {
	void onLoginSuccess();

	void onLoginFail();
}
