/*
 * Handles the reply to a request for the shop name on Activity_DianpuYunying. On "00" it stores
 * the name on the activity and shows it. "01" logs out, "99" goes to BusyErrorHandler, and other
 * codes show the server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class ShopNameResponseListener implements Response.Listener<JSONObject> {
    final Activity_DianpuYunying activity;

    ShopNameResponseListener(Activity_DianpuYunying activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        final String result = ResponseParser.getResultCode(response);
        if (result.equals("00")) {
            try {
                // getString throws when "shopName" is absent. The trace is printed, and both the
                // field and the view keep their old values.
                activity.shopName = response.getString("shopName");
                activity.tv_store_name.setText(activity.shopName);
            } catch (JSONException e) {
                e.printStackTrace();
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
