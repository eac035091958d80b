/*
 * Volley string request for the QR code screen that sends the account token and the activity's
 * tokenType as form parameters.
 */
package com.example.mtw.myStore.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.myStore.account.UserAccount;

class XiaofeiQRRequest extends StringRequest {
    final Activity_Xiaofei_QRCode activity;

    XiaofeiQRRequest(Activity_Xiaofei_QRCode acitivty, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = acitivty;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley calls getParams when it builds the body, so the token and tokenType are read at
        // send time, not when the request is created. tokenType becomes text by concatenation with
        // "".
        params.put("token", UserAccount.getInstance().getToken());
        params.put("tokenType", activity.tokenType + "");
        return params;
    }
}
