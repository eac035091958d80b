/*
 * Handles the reply to a request for the shop address on Activity_DianpuYunying. On "00" it shows
 * the returned address unless it is empty. "01" logs out, "99" goes to BusyErrorHandler, and other
 * codes show the server message.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class ShopAddressResponseListener implements Response.Listener<JSONObject> {
    final Activity_DianpuYunying activity;

    ShopAddressResponseListener(Activity_DianpuYunying activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        final String result = ResponseParser.getResultCode(response);
        if (result.equals("00")) {
            String address=response.optString("address");
            // optString gives "" for a missing key, so the empty branch keeps whatever address
            // text was already shown.
            if (address == null || TextUtils.isEmpty(address)) {
            } else {
                activity.tv_storeAddress.setText(address);
            }
        } else if (result.equals("01")) {
            activity.myAccount.onLogout();
        }else if(result.equals("99")){
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.Toast(response.optString("msg"));
        }
    }
}
