/*
 * Turns the WeChat prepay reply for Recharge_Activity into a PayReq sent through activity.api; the
 * parsed WeChatBean is kept on activity.bean.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.MyApplication;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class WxPrepayListener implements Response.Listener<String> {
    final Recharge_Activity activity;

    WxPrepayListener(Recharge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            activity.bean = new Gson().fromJson(response, WeChatBean.class);
            // Only an empty prepayId is turned away with the toast; any other value goes on to
            // build the request.
            if (!"".equals(activity.bean.getRes().getPrepayId())) {
                PayReq req = new PayReq();
                req.appId = activity.bean.getRes().getAppId();
                req.partnerId = activity.bean.getRes().getPartnerId();
                req.prepayId = activity.bean.getRes().getPrepayId();
                req.nonceStr = activity.bean.getRes().getNonceStr();
                req.timeStamp = activity.bean.getRes().getTimeStamp();

                // packageValue is a fixed string, unlike the other parameters, which all come from
                // the reply.
                req.packageValue = "Sign=WXPay";
                req.sign = activity.bean.getRes().getPaySign();

                activity.api.sendReq(req);
                // Return code 2 is set only after sendReq, the same value PayHandler sets on the
                // Alipay path.
                MyApplication.setWXReturnCode(2);
            } else {
                ToastManager.showToast("无法使用微信支付，请尝试其他支付方式");
            }
        }
    }
}
