/*
 * Handles JPush broadcasts. A custom message has its ID saved as a new message, and tapping a
 * notification opens a screen chosen by the notification's extra JSON. Action 1 opens
 * Activity_TuanGouZhongChou_Order_List; when UserAccount holds no token, it first sends a token
 * login, and LoginByTokenResponseListener opens that screen after the login succeeds. Other
 * actions, an empty "{}" extra and unparsable extras all open MessageActivity. Registration IDs
 * and connection states are read into locals and not acted on.
 */
package com.example.mtw.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.MessageActivity;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_TuanGouZhongChou_Order_List;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
	public JpushReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		MyApplication mContext = MyApplication.getContext();
		String action = intent.getAction();
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
			// 接受到推送下来的自定义消息
			String mid = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			AppPrefs.savaNewMsgIds(mid);//记录新消息ID
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
			// Opening a notification needs a stored app token; without one the user only sees a
			// toast and no screen opens.
			if (TextUtils.isEmpty(AppPrefs.getToken(context))) {
				ToastManager.showToast("请登录查看消息");
			} else {
				String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
				// An extra of exactly "{}" skips parsing and goes straight to MessageActivity.
				if (!extra.equals("{}")) {
					try {
						JSONObject jsonObject = new JSONObject(extra);
						// optInt gives 0 when the key is missing or not numeric, so such payloads
						// take the default branch.
						int action2 = jsonObject.optInt("action");
						switch (action2) {
							case 1:
								// Two tokens are involved here: the app token checked above and
								// the store account token in UserAccount. Only a missing store
								// token triggers the login request.
								if (!TextUtils.isEmpty(UserAccount.getInstance().getToken())) {
									Intent m3Intent = new Intent(mContext, Activity_TuanGouZhongChou_Order_List.class);
									m3Intent.putExtras(bundle);
									m3Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									m3Intent.putExtra("activityId", jsonObject.optInt("activityId"));
									context.startActivity(m3Intent);
								} else {
									// The login sends the app token, with the JPush registration
									// ID as the device ID.
									Map<String, Object> loginInfo = new HashMap();
									loginInfo.put("token", AppPrefs.getToken(mContext));
									loginInfo.put("deviceId", JPushInterface.getRegistrationID(mContext));
									// activityId goes into the bundle now because the listener
									// forwards this bundle after login rather than the parsed
									// JSON.
									bundle.putInt("activityId", jsonObject.optInt("activityId"));
									JSONObject loginObject
											= new JSONObject(loginInfo);
									// The request is queued and runs asynchronously. The screen
									// opens only from LoginByTokenResponseListener on a successful
									// reply; errors go to VolleyErrorListener.
									JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
											ApiEndpoints.LoginByToken, loginObject, new LoginByTokenResponseListener(this, mContext, bundle, context), new VolleyErrorListener(MyApplication.getContext()));
									MyApplication.getmQueue().add(request);
								}
								break;

							default:
								//打开自定义的Activity
								Intent i = new Intent(context, MessageActivity.class);
								i.putExtras(bundle);
								// NEW_TASK is needed because a receiver's context is not an
								// activity; CLEAR_TOP removes any activities above an existing
								// instance of the target.
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(i);
								break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// 附加数据无法解析时仍打开消息页
						Intent errorIntent = new Intent(context, MessageActivity.class);
						errorIntent.putExtras(bundle);
						errorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(errorIntent);
					}

				} else {
					Intent defaultIntent = new Intent(context, MessageActivity.class);
					defaultIntent.putExtras(bundle);
					defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(defaultIntent);
				}
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK
				.equals(action)) {

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
		}
	}


}
