/*
 * Click handler for the pay button that sends the activity's current bean to WeChat as a payment
 * request.
 */
package com.example.mtw.wechat_pay;

import android.view.View;
import android.widget.Button;

import com.example.mtw.R;
import com.tencent.mm.sdk.modelpay.PayReq;

class PayButtonClickListener implements View.OnClickListener {
	final PayActivity activity;

	PayButtonClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Button appayBtn = (Button) activity.findViewById(R.id.appay_btn);
		// Disabled first so that repeated taps don't send the request twice.
		appayBtn.setEnabled(false);
		PayReq req = activity.addParams(activity.bean);
		activity.api.sendReq(req);
	}

}
