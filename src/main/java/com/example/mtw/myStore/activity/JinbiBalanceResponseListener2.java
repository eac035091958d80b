/*
 * Stores the gold-coin balance from a status reply in Activity_StoreMain_yingxiaoHuodong.JinbiYuE.
 * Code "01" logs out, "99" goes to BusyErrorHandler, and other failures toast the server's msg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class JinbiBalanceResponseListener2 implements Response.Listener<JSONObject> {
    private final Activity_StoreMain_yingxiaoHuodong activity;

    JinbiBalanceResponseListener2(Activity_StoreMain_yingxiaoHuodong activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // The cast truncates toward zero: "12.9" becomes 12 and "0.4" becomes 0, which
            // HuodongStartResponseListener treats as an empty balance.
            activity.JinbiYuE = (int) Double.parseDouble(response
                    .optString("jinbiBalance"));
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
