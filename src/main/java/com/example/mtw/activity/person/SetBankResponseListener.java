/*
 * Handles the set-bank reply. It saves the entered bank details locally, then shows a
 * single-button dialog with 成功 on code 00 or the server msg otherwise. That dialog's confirm
 * button triggers the follow-up refresh.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class SetBankResponseListener implements Response.Listener<JSONObject> {
    final Withdraw_Activity activity;

    SetBankResponseListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        // The local save runs before the code is checked, so it happens for every reply.
        // cashOutWay must hold an integer string, or parseInt throws.
        activity.setPersonalBank(activity.name, activity.accountBank, activity.card, activity.bankName, Integer.parseInt(activity.cashOutWay));//向本地存入数据。
        String code = response.optString("code");
        String result1;
        String msg;
        msg = ResponseParser.parseMsg(response.toString());//解析msg
        if ("00".equals(code)) {
            result1 = "成功";
        } else {
            result1 = msg;
        }
        activity.singledialog = new SingleButtonDialog(activity);
        activity.singledialog.setHint(result1);
        activity.singledialog.setOnPositiveClickListener(new SingleDialogPositiveListener(this));
        activity.singledialog.show();
    }
}
