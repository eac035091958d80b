package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.q;
import com.example.mtw.util.ToastManager;

class PayNetworkErrorListener implements q {
	final FukuanSettle_Activity activity;
	PayNetworkErrorListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.mc.onFinish();
		activity.mc.cancel();
		ToastManager.showToast("哎呀，网络请求失败呢");
	}
}
