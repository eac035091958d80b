/*
 * Fetches prepay data for one order and lets the user pay it through the WeChat SDK. onCreate sets
 * up the api, then queues a Volley POST whose listener replaces the shared bean field; the button
 * listener later turns that bean into a PayReq. A tap before the reply lands sends the bean built
 * when the activity was constructed.
 */
package com.example.mtw.wechat_pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayActivity extends Activity {
	
	IWXAPI api;
	String ordernumber = "29322201601040006";
	WeChatBean bean = new WeChatBean();

	/**
	 * Copies the prepay fields from the server reply into a PayReq; only packageValue is fixed
	 * instead of taken from the reply.
	 */
	final PayReq addParams(WeChatBean bean) {
		PayReq req = new PayReq();
		req.appId = bean.getRes().getAppId();
		req.partnerId = bean.getRes().getPartnerId();
		req.prepayId = bean.getRes().getPrepayId();
		req.nonceStr = bean.getRes().getNonceStr();
		req.timeStamp = bean.getRes().getTimeStamp();
		req.packageValue = "Sign=WXPay";
		req.sign = bean.getRes().getPaySign();
		return req;
	}

	private void firstRequest() {
		ToastManager.showToast(ServerUrls.GetWeChatPay);
		// Method 1 is Volley's POST, so the form body comes from PrepayRequest.getParams.
		PrepayRequest prepayRequest = new PrepayRequest(this,
				1, ServerUrls.GetWeChatPay, 
				new PayOrderResponseListener(PayActivity.this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(prepayRequest);
	}

	private void regist() {
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	    regist();
	    firstRequest();
	    
	    Button appayBtn = (Button) findViewById(R.id.appay_btn);
	    appayBtn.setOnClickListener(new PayButtonClickListener(PayActivity.this));
	}

}
