/*
 * Handles the final payment reply for FukuanSettle_Activity. Code 00 opens
 * Settlement_Result_Activity. Any other code shows a one-button dialog with the server's msg and a
 * request to pick another payment method.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.SingleButtonDialog;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentResultCallback implements com.android.volley.Response.Listener<JSONObject> {
    private final FukuanSettle_Activity activity;

    PaymentResultCallback(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object volleyRequest, JSONObject response) {
        try {
            // getString throws when code or msg is absent, so such a reply only prints a stack
            // trace and shows nothing.
            String code = response.getString("code");
            String msg = response.getString("msg");
            if ("00".equals(code)) {
                activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
            } else {
                SingleButtonDialog hintDialog = new SingleButtonDialog(activity);
                hintDialog.setHint(msg + "，请选择其他支付方式");
                hintDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
