/*
 * Handles a code-check response for Activity_Caiwu_Tixianxxx: code "00" saves the psw held since
 * construction through savePsw.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

import org.json.JSONObject;

class CheckCodeResponseListener implements Response.Listener<JSONObject> {
    final Activity_Caiwu_Tixianxxx activity;
    final String psw;

    CheckCodeResponseListener(Activity_Caiwu_Tixianxxx activity, String psw) {
        this.activity = activity;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");
        // Every other code, "01" to "07" or an unknown one, only toasts the server's msg;
        // optString gives "" for an absent key, so a missing code lands in the last branch.
        if (code.equals("00")) {
            activity.savePsw(
                    psw);
        } else if (code.equals("01")) {
            activity.MToast(msg);

        } else if (code.equals("02")) {
            activity.MToast(msg);

        } else if (code.equals("03")) {
            activity.MToast(msg);

        } else if (code.equals("04")) {
            activity.MToast(msg);

        } else if (code.equals("05")) {
            activity.MToast(msg);

        } else if (code.equals("06")) {
            activity.MToast(msg);

        } else if (code.equals("07")) {
            activity.MToast(msg);

        } else {
            activity.MToast(msg);
        }
    }
}
