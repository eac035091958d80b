/*
 * Builds a WeChat PayReq from the server's prepay reply and sends it through the activity's api.
 * Only a status 0 reply with a non-empty prepayId is sent. The payment activity finishes only when
 * sendReq returns true; otherwise nothing is shown.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class WxPayResponseListener implements Response.Listener<String> {
    final OrderZhiFu_Activity activity;

    WxPayResponseListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int status = ResponseParser.parseSatus(response);
        if (status == 0) {
            this.activity.bean = new Gson().fromJson(response, WeChatBean.class);
            // An empty prepayId skips the request, but a null one is not equal to "" and still
            // goes on to build the PayReq.
            if (!"".equals(this.activity.bean.getRes().getPrepayId())) {
                PayReq req = new PayReq();
                req.appId = this.activity.bean.getRes().getAppId();
                req.partnerId = this.activity.bean.getRes().getPartnerId();
                req.prepayId = this.activity.bean.getRes().getPrepayId();
                req.nonceStr = this.activity.bean.getRes().getNonceStr();
                req.timeStamp = this.activity.bean.getRes().getTimeStamp();
                // packageValue is the fixed "Sign=WXPay" string, while every other field, sign
                // included, is copied from res.
                req.packageValue = "Sign=WXPay";
                req.sign = this.activity.bean.getRes().getPaySign();
                if (this.activity.api.sendReq(req)) {
                    this.activity.finish();
                }
            }
        }
    }
}
