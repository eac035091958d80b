/*
 * Handles the JSON reply of a balance request made from Activity_StoreMain_Caiwu. It closes the
 * waiting dialog. When ResponseParser.parseStoreSatus returns 0, it stores the parsed "balance" in
 * activity.YuE and opens Activity_Caiwu_Chongzhi with that value as the "YuE" extra. Result code
 * "01" logs the user out, "99" goes to BusyErrorHandler, and any other code shows the server's msg
 * as a toast.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class CaiwuBalanceResponseListener implements Response.Listener<JSONObject> {
    private final Activity_StoreMain_Caiwu activity;
    private final WaitingDialog waitingDialog;

    CaiwuBalanceResponseListener(Activity_StoreMain_Caiwu activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        // The dialog is closed before any branch runs, so it closes on every outcome, including
        // the error ones.
        waitingDialog.dismiss();
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // YuE is assigned before the intent is built, so the activity keeps the same value it
            // passes on.
            activity.YuE = Double.parseDouble(response.optString("balance"));
            activity.startActivity(new Intent(activity,
                    Activity_Caiwu_Chongzhi.class).putExtra("YuE",
                    activity.YuE));
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
