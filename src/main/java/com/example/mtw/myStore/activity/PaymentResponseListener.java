/*
 * Handles the reply that supplies a merchant order number for a top-up. It stores payNum on the
 * top-up screen, then on zero status starts Alipay or WeChat settlement by the method fixed at
 * construction; code 01 logs out and any other failure shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 获取 支付宝  和  微信 商户订单payNum的接口
 */

class PaymentResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    PaymentResponseListener(final Activity_Caiwu_Chongzhi chongzhiActivity,final int finalPaymentMethod) {
        this.chongzhiActivity = chongzhiActivity;
        this.finalPaymentMethod = finalPaymentMethod;
    }

    private final Activity_Caiwu_Chongzhi chongzhiActivity;
    private final int finalPaymentMethod;

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Stored before the status check, so key is overwritten on every reply, failed ones
        // included.
        chongzhiActivity.key = response.optString("payNum");
        String msg = response.optString("code");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // Method values other than 1 and 2 do nothing even on success.
            if (finalPaymentMethod == 1) {//支付宝结算
                chongzhiActivity.alipaySettlement();
            } else if (finalPaymentMethod ==2) {//微信结算
                chongzhiActivity.weChatSettlement();
            }
        }else if (msg.equals("01")){
            UserAccount.getInstance().onLogout();
        }else {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }


}
