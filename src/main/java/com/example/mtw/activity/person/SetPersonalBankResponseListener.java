/*
 * Handles the reply to saving personal bank details for ZhanghuYue_Activity. It stores the entered
 * values through setPersonalBank, then shows a single-button dialog with the outcome. That
 * dialog's button is wired to SetPersonalBankDialogClickListener.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class SetPersonalBankResponseListener implements Response.Listener<JSONObject> {
    final ZhanghuYue_Activity activity;

    SetPersonalBankResponseListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Runs before the status is read, so the values are stored whatever the reply says.
        // parseInt throws if cashOutWay is not an integer string.
        activity.setPersonalBank(activity.name, activity.accountBank, activity.card, activity.bankName, Integer.parseInt(activity.cashOutWay));
        String msg = ResponseParser.parseMsg(response.toString());
        // Status 0 replaces the server message with a fixed success text; any other status shows
        // the parsed msg.
        if (ResponseParser.parseSatus(response.toString()) == 0) {
            msg = "成功";
        }
        // Kept on the activity so SetPersonalBankDialogClickListener can dismiss it later.
        activity.singledialog = new SingleButtonDialog(activity);
        activity.singledialog.setHint(msg);
        activity.singledialog.setOnPositiveClickListener(new SetPersonalBankDialogClickListener(this));
        activity.singledialog.show();
    }
}
