/*
 * On a network failure during registration, toasts a hint to set up the network and resets the
 * code countdown by running onFinish, then cancelling the timer.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegisteredErrorListener implements Response.ErrorListener {

	final Activity_Registered activity;

	RegisteredErrorListener(Activity_Registered activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.Toast("请设置网络");
		activity.timeCount.onFinish();// 执行onFinish（）
		activity.timeCount.cancel();// 取消
	}
}
