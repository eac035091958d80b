/*
 * Reads and writes the member's login data and settings in three private SharedPreferences files.
 * saveInfo fills the userInfo file, the getters read it back with an empty or default value when a
 * key is absent, and loginOut wipes only that file, leaving the config and unread-id files intact.
 * Unread ids are stored as one comma-joined string and split back into a list.
 */
package com.example.mtw.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.mtw.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会员登录信息及设置的存取.
 * "userInfo": token, uid, name, username (登录手机号), password, openid, type, cartCount;
 * "config": wifiUpdate, isNotifacation; "msgInfo": newMsgIds (逗号分隔).
 */
public class AppPrefs {

	private static final String USER_INFO = "userInfo";
	private static final String CONFIG = "config";
	private static final String MSG_INFO = "msgInfo";

	private static SharedPreferences userInfo(Context context) {
		return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
	}

	/** 会员token，未登录时为"" */
	public static String getToken(Context context) {
		return userInfo(context).getString("token", "");
	}

	public static String getUID(Context context) {
		return userInfo(context).getString("uid", "");
	}

	public static String getUserName(Context context) {
		return userInfo(context).getString("name", "");
	}

	/** 登录用的手机号 */
	public static String getMobile(Context context) {
		return userInfo(context).getString("username", "");
	}

	/** 第三方登录后保存 */
	public static void saveInfo(Context context, String openid, int type, String token, String memberId) {
		// commit writes synchronously, so the values are stored before the call returns, at the
		// cost of blocking the calling thread.
		userInfo(context).edit()
				.putString("openid", openid)
				.putInt("type", type)
				.putString("token", token)
				.putString("uid", memberId)
				.commit();
	}

	/** 退出登录，清除会员信息 */
	public static void loginOut() {
		// Uses the application context, so it runs without an Activity; clear removes every
		// userInfo key, the cart count included.
		userInfo(MyApplication.getContext()).edit().clear().commit();
	}

	public static int getCartCount(Context context) {
		return userInfo(context).getInt("cartCount", 0);
	}

	public static void saveCartCount(Context context, int count) {
		userInfo(context).edit().putInt("cartCount", count).commit();
	}

	/** WIFI下自动更新 */
	public static boolean getWifiOpen(Context context) {
		return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getBoolean("wifiUpdate", true);
	}

	/** 接收推送通知 */
	public static boolean getIsNotifacation(Context context) {
		return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getBoolean("isNotifacation", true);
	}

	/** 未读消息ID */
	public static List<String> getNewMsgIds() {
		String ids = MyApplication.getContext().getSharedPreferences(MSG_INFO, Context.MODE_PRIVATE)
				.getString("newMsgIds", "");
		List<String> list = new ArrayList<String>();
		// An empty stored string would split into one empty entry, so it is mapped to an empty
		// list instead.
		if (!TextUtils.isEmpty(ids)) {
			// Arrays.asList is fixed-size, so copying into an ArrayList lets callers add ids.
			list.addAll(Arrays.asList(ids.split(",")));
		}
		return list;
	}

	public static void savaNewMsgIds(List<String> ids) {
		MyApplication.getContext().getSharedPreferences(MSG_INFO, Context.MODE_PRIVATE).edit()
				.putString("newMsgIds", TextUtils.join(",", ids)).commit();
	}

	/** 记录一条新消息ID */
	public static void savaNewMsgIds(String msgId) {
		List<String> ids = getNewMsgIds();
		// Skips empty and duplicate ids: saving "7" to [5,7] keeps [5,7], though the list is
		// rewritten either way.
		if (!TextUtils.isEmpty(msgId) && !ids.contains(msgId)) {
			ids.add(msgId);
		}
		savaNewMsgIds(ids);
	}
}
