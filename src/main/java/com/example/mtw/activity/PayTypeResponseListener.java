/*
 * Handles the reply that prepares a payment and routes it by the activity's zhifuType. "c" goes to
 * Alipay, "b" to WeChat, and "a" to the password dialog for balance payment. "ab" and "ac" combine
 * balance with WeChat or Alipay. Failed replies show a busy handler or the server message.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment type response listener
 */
class PayTypeResponseListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;

    PayTypeResponseListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        try {
            // A missing payNum is only logged; key keeps its old value and routing still
            // continues.
            activity.key = response.getString("payNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String code = response.optString("code");
        // Success is judged by ResponseParser's status, while the code field only separates "99"
        // from other failures.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            if ("c".equals(activity.zhifuType)) {
                activity.alipaySettlement();
            } else if ("b".equals(activity.zhifuType)) {
                activity.weChatSettlement();
            } else if ("a".equals(activity.zhifuType)) {
                activity.showInputPswDialog(activity.zhifuType, "0", "", "0");
            } else if ("ab".equals(activity.zhifuType) ||
                    "ac".equals(activity.zhifuType)) {
                // If the balance covers the order, the password dialog handles it. Otherwise, the
                // third-party half of the combination is charged directly.
                if (activity.YueIsEnough) {
                    activity.showInputPswDialog(activity.zhifuType, "0", "", "0");
                } else {
                    if ("ab".equals(activity.zhifuType))
                        activity.weChatSettlement();
                    if ("ac".equals(activity.zhifuType))
                        activity.alipaySettlement();
                }
            } else {
                ToastManager.showToast("系统繁忙，请稍后再试");
            }
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
        } else {
            ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
        }
    }
}
