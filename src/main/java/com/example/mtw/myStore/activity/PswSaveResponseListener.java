/*
 * Handles the password save reply. Code 00 passes the password captured at request time to
 * savePsw, and any other code shows the server msg as a toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class PswSaveResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;
    /**
     * The password entered when the request was sent; it reaches savePsw only when the server
     * answers 00.
     */
    final String psw;

    PswSaveResponseListener(Activity_Jinbiyewu activity, String str) {
        this.activity = activity;
        this.psw = str;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            this.activity.savePsw(this.psw);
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
