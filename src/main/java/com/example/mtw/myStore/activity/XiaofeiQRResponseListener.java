/*
 * Passes each string reply for the QR code screen unparsed to the activity's parseJson.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

class XiaofeiQRResponseListener implements Response.Listener<String> {
    final Activity_Xiaofei_QRCode activity;

    XiaofeiQRResponseListener(Activity_Xiaofei_QRCode acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onResponse(Object requestMethod, String response) {
        activity.parseJson(response);
    }
}
