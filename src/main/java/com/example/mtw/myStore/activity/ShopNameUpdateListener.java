/*
 * Handles the reply to a shop rename from Activity_DianpuYunying. It keeps the requested name so
 * that, on success, it can store it in the UserAccount singleton before calling
 * GetShopNameIntroduce. "01" logs out, "99" goes to BusyErrorHandler, and other codes show the
 * server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class ShopNameUpdateListener implements Response.Listener<JSONObject> {
    final Activity_DianpuYunying activity;

    final String name;

    ShopNameUpdateListener(Activity_DianpuYunying activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        final String result = ResponseParser.getResultCode(response);
        if (result.equals("00")) {
            activity.Toast("修改成功");
            // The locally requested name is saved, not a value read from the reply.
            UserAccount.getInstance().setStoreName(name);
            activity.GetShopNameIntroduce();
        } else if (result.equals("01")) {
            activity.myAccount.onLogout();
        }else if(result.equals("99")){
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.Toast(response.optString("msg"));
        }
    }
}
