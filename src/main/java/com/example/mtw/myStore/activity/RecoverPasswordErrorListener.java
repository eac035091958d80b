/*
 * On a network error during password recovery, toasts a hint to set up the network and resets the
 * countdown button. onFinish restores the button, then cancel stops the timer.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class RecoverPasswordErrorListener implements Response.ErrorListener {

	final Activity_RecoverPassword activity;

	RecoverPasswordErrorListener(Activity_RecoverPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {

		ToastManager.showToast("请设置网络");
		activity.timeCount.onFinish();// 执行onFinish（）
		activity.timeCount.cancel();// 取消
	}
}
