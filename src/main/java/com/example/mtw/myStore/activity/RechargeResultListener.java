/*
 * Handles the recharge result reply by always showing one SingleButtonDialog. Status 0 shows a
 * success message, and any other status shows the server's msg. Its button is handled by
 * RechargeResultPositiveListener.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

class RechargeResultListener implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;

    RechargeResultListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        String message = "";
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            message = "充值成功";
        } else {
            try {
                // getString throws when msg is absent; the trace is then printed and the dialog
                // shows an empty message.
                message = response.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SingleButtonDialog dialog = new SingleButtonDialog(activity.context);
        dialog.setHint(message);
        dialog.setOnPositiveClickListener(new RechargeResultPositiveListener(this, dialog));
        dialog.show();
    }
}
