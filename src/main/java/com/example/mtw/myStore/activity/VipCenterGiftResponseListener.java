/*
 * Handles the reply to a gift request by its code field. "00" shows success and dismisses the
 * dialog, "01" logs out, and "99" goes to BusyErrorHandler.code99 with msg. Any other code shows
 * the message returned by ResponseParser.parseMsg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class VipCenterGiftResponseListener implements Response.Listener<JSONObject> {
    final Activity_VIP_Center activity;

    VipCenterGiftResponseListener(Activity_VIP_Center acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onResponse(Object requestMethod, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            ToastManager.showToast("赠送成功");
            activity.customDialog.dismiss();
            // The reference is cleared after dismissing, so customDialog must be assigned again
            // before the activity uses it.
            activity.customDialog = null;
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("99")){
            BusyErrorHandler.code99(response.optString("msg"));
        }else {
            ToastManager.showToast(ResponseParser.parseMsg(response
                    .toString()));
        }
    }
}
