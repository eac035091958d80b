/*
 * Reply handler for ZhanghuYue_Activity that reacts only to code "99". "00" returns at once, and
 * other codes are ignored.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ZhanghuYueBusyResponseListener implements Response.Listener<JSONObject> {
    final ZhanghuYue_Activity activity;

    ZhanghuYueBusyResponseListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.getResultCode(response).equals("00")) {
            return;
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            // The busy text is fixed; the server's msg is not shown here.
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }
}
