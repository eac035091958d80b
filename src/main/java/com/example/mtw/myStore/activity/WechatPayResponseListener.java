/*
 * Turns a WeChat Pay prepay reply into a PayReq and sends it through the activity's api. The body
 * is parsed into the activity's bean, and an empty prepay id toasts that WeChat Pay cannot be
 * used. Status 99 toasts a busy message, and other failures toast the server message.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.MyApplication;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class WechatPayResponseListener implements com.android.volley.Response.Listener<String> {
    private final Activity_Jinbiyewu activity;

    WechatPayResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String json) {
        if (ResponseParser.parseSatus(json) == 0) {
            activity.bean = new Gson().fromJson(json, WeChatBean.class);
            if ("".equals(activity.bean.getRes().getPrepayId())) {
                activity.Toast("无法使用微信支付，请尝试其他支付方式");
            } else {
                PayReq req = new PayReq();
                req.appId = activity.bean.getRes().getAppId();
                req.partnerId = activity.bean.getRes().getPartnerId();
                req.prepayId = activity.bean.getRes().getPrepayId();
                req.nonceStr = activity.bean.getRes().getNonceStr();
                req.timeStamp = activity.bean.getRes().getTimeStamp();
                // A fixed package value rather than one taken from the reply.
                req.packageValue = "Sign=WXPay";
                req.sign = activity.bean.getRes().getPaySign();
                activity.api.sendReq(req);
                // The return code is set to 3 after the request is sent, the same value
                // AlipayResultHandler sets for Alipay results.
                MyApplication.setWXReturnCode(3);
            }
        } else if (ResponseParser.parseSatus(json) == 99) {
            activity.Toast("服务器繁忙，请稍后再试");
        } else {
            activity.Toast(ResponseParser.parseMes(json));
        }
    }
}
