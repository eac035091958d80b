/*
 * Handles the reply to a payment-password check. Code "00" calls the activity's savePsw, and every
 * other code, listed or not, shows the server's msg as a toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class PswVerifyResponseListener implements Response.Listener<JSONObject> {
    final OrderZhiFu_Activity activity;

    PswVerifyResponseListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag,JSONObject response) {
        String code = response.optString("code");
        // msg is read once up front. optString gives an empty string when a key is absent, so a
        // missing code never equals "00" and falls through to the final toast branch.
        String msg = response.optString("msg");
        if (code.equals("00")) {
            this.activity.savePsw();
        } else if (code.equals("01")) {
            ToastManager.showToast(msg);
        } else if (code.equals("02")) {
            ToastManager.showToast(msg);
        } else if (code.equals("03")) {
            ToastManager.showToast(msg);
        } else if (code.equals("04")) {
            ToastManager.showToast(msg);
        } else if (code.equals("05")) {
            ToastManager.showToast(msg);
        } else if (code.equals("06")) {
            ToastManager.showToast(msg);
        } else if (code.equals("07")) {
            ToastManager.showToast(msg);
        } else {
            ToastManager.showToast(msg);
        }
    }
}
