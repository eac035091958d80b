/*
 * Handles the response that carries a payNum. It stores payNum in activity.key and, on status 0,
 * picks the next payment step from activity.zhifuType. On other statuses, code 99 goes to
 * BusyErrorHandler and anything else becomes a toast of the parsed msg.
 */
package com.example.mtw.activity;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class PayNumResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    PayNumResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestId, JSONObject resposeInfo) {
        // payNum is read before the status check, so a failed response without it only logs the
        // JSONException and leaves activity.key as it was.
        try {
            activity.key = resposeInfo.getString("payNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String code = resposeInfo.optString("code");
        int i = ResponseParser.parseStoreSatus(resposeInfo.toString());
        if (i == 0) {
            if ("c".equals(activity.zhifuType)) {
                activity.alipaySettlement();
            } else if ("b".equals(activity.zhifuType)) {
                activity.weChatSettlement();
            } else if ("a".equals(activity.zhifuType)) {
                activity.showInputPswDialog(activity.zhifuType, "0", "", "0");
            } else if ("ab".equals(activity.zhifuType) || "ac".equals(activity.zhifuType)) {
                if (activity.YueIsEnough) {
                    activity.showInputPswDialog(activity.zhifuType, "0", "", "0");
                } else {
                    if ("ab".equals(activity.zhifuType)) {
                        activity.weChatSettlement();
                    }
                    if ("ac".equals(activity.zhifuType)) {
                        activity.alipaySettlement();
                    }
                }
            } else {
                // Any other zhifuType, including null, also opens the password dialog.
                activity.showInputPswDialog(activity.zhifuType, "0", "", "0");
            }
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(ResponseParser.parseMsg(resposeInfo.toString()));
        } else {
            ToastManager.showToast(ResponseParser.parseMsg(resposeInfo.toString()));
        }
    }
}
