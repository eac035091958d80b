/*
 * Handles the WeChat prepay reply. On status 0, it maps the string into WeChatBean with Gson and
 * keeps it in activity.bean. If prepayId is non-empty, it builds a PayReq from the bean's res
 * fields and sends it through activity.api. Status 99 shows a busy toast, and other statuses toast
 * the message ResponseParser extracts.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

import com.android.volley.Response;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ResponseParser;

class WechatPayResponseListener2 implements Response.Listener<String> {
    final Activitys_Duihuan_Pay_Activity activity;

    WechatPayResponseListener2(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            WeChatBean bean1 = new Gson().fromJson(response, WeChatBean.class);
            activity.bean = bean1;
            // When prepayId is empty, no request is sent and a toast suggests another payment
            // method.
            if (!"".equals(activity.bean.getRes().getPrepayId())) {
                PayReq request = new PayReq();
                request.appId = activity.bean.getRes().getAppId();
                request.partnerId = activity.bean.getRes().getPartnerId();
                request.prepayId = activity.bean.getRes().getPrepayId();
                request.nonceStr = activity.bean.getRes().getNonceStr();
                request.timeStamp = activity.bean.getRes().getTimeStamp();
                // packageValue is the fixed literal Sign=WXPay, while every other field comes from
                // the server's res object.
                request.packageValue = "Sign=WXPay";
                request.sign = activity.bean.getRes().getPaySign();
                activity.api.sendReq(request);
            } else {
                activity.Toast("无法使用微信支付，请尝试其他支付方式");
            }
        } else if (ResponseParser.parseSatus(response) == 99) {
            activity.Toast("服务器繁忙，请稍后再试");
        } else {
            activity.Toast(ResponseParser.parseMes(response));
        }
    }
}
