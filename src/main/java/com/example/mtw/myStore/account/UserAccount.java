/*
 * Stores the store account in the private SharedPreferences file "storeAccount" and gives out one
 * shared instance. The instance holds no fields, and every getter rereads the file, so a value
 * written anywhere is seen at once. A login saves the server's member bean and then the entered
 * credentials. A failed login or a logout clears only the token, and a logout also broadcasts
 * STORE_LOGOUT.
 */
package com.example.mtw.myStore.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.mtw.MyApplication;
import com.example.mtw.myStore.bean.Store_Member_Bean;
import com.example.mtw.util.BroadcastActions;

/**
 * 店铺账号(单例)，保存在 SharedPreferences "storeAccount".
 * token 为空表示店铺未登录.
 */
public class UserAccount {

	private static final String FILE_NAME = "storeAccount";
	private static UserAccount instance;

	private UserAccount() {
	}

	public static synchronized UserAccount getInstance() {
		if (instance == null) {
			instance = new UserAccount();
		}
		return instance;
	}

	private static SharedPreferences prefs() {
		return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	private static String get(String key) {
		// Missing keys read as "", so a store that never logged in and a cleared token look the
		// same to callers.
		return prefs().getString(key, "");
	}

	/** 店铺账号登录成功 */
	public void onLoginSuccess(String user, String password, Store_Member_Bean bean) {
		// The order matters: the bean writes its mobile as "user", then the next line overwrites
		// "user" with the name that was typed in.
		saveAccountOnFile2(bean);
		prefs().edit().putString("user", user).putString("password", password).commit();
	}

	public void onLoginFail() {
		// Only the token is cleared; user, password and store fields stay in the file.
		setToken("");
	}

	/** 保存登录返回的店铺信息 */
	public void saveAccountOnFile2(Store_Member_Bean bean) {
		// commit writes at once, so a read right after this sees the new values. The ids are
		// stored as strings, so a storeId of 12 becomes "12".
		prefs().edit()
				.putString("token", bean.getToken())
				.putString("user", bean.getMobile())
				.putString("storeName", bean.getStoreName())
				.putString("shopid", String.valueOf(bean.getStoreId()))
				.putString("memberId", String.valueOf(bean.getMemberId()))
				.commit();
	}

	/** 登录失效：清除token并通知 StoreLogoutReceiver 提示重新登录 */
	public void onLogout() {
		setToken("");
		MyApplication.getContext().sendBroadcast(new Intent(BroadcastActions.STORE_LOGOUT));
	}

	public String getToken() {
		return get("token");
	}

	public void setToken(String token) {
		prefs().edit().putString("token", token).commit();
	}

	/** 店铺登录的手机号 */
	public String getmUser() {
		return get("user");
	}

	public String getmPassword() {
		return get("password");
	}

	public String getStoreName() {
		return get("storeName");
	}

	public void setStoreName(String storeName) {
		prefs().edit().putString("storeName", storeName).commit();
	}

	public String getShopid() {
		return get("shopid");
	}

	public String getMemberId() {
		return get("memberId");
	}
}
