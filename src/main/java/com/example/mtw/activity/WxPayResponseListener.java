/*
 * Launches the WeChat app payment from the server's order reply. On code "00" with a prepay id, it
 * fills a PayReq from the reply's fields and sends it through the activity's api. If the send is
 * accepted, it records return code 1 and closes the activity.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.MyApplication;
import com.example.mtw.util.ToastManager;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

/**
 * WeChat payment response listener that handles the pay order response
 */
class WxPayResponseListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;

    WxPayResponseListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            String returnFlag = response.optString("prepayId");
            // An empty or missing prepayId makes a "00" reply do nothing, with no message shown.
            if (!"".equals(returnFlag)) {
                PayReq request3 = new PayReq();
                request3.appId = response.optString("appId");
                request3.partnerId = response.optString("partnerId");
                request3.prepayId = response.optString("prepayId");
                request3.nonceStr = response.optString("nonceStr");
                request3.timeStamp = response.optString("timeStamp");
                // The package value is the fixed string the WeChat app-pay request uses, not a
                // value from the server.
                request3.packageValue = "Sign=WXPay";
                request3.sign = response.optString("paySign");
                // If sendReq returns false, the activity stays open and no return code is
                // recorded.
                if (activity.api.sendReq(request3)) {
                    MyApplication.setWXReturnCode(1);
                    activity.finish();
                }
            }
        } else if (code.equals("99")) {
            // Code "99" shows the busy text, and every other code shows the server's msg.
            ToastManager.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
