/*
 * Handles the reply to a logo change for Activity_DianpuYunying. On success it shows "修改成功"
 * ("changed successfully") and calls getLogo. "01" logs out through the activity's own account
 * object, "99" goes to BusyErrorHandler, and other codes show the server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class LogoUpdateListener implements Response.Listener<JSONObject> {
    final Activity_DianpuYunying activity;

    LogoUpdateListener(Activity_DianpuYunying activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        final String result = ResponseParser.getResultCode(response);
        if (result.equals("00")) {
            activity.Toast("修改成功");
            // The logo is fetched again after the change, so the shown image comes from the
            // server's stored copy.
            activity.getLogo();
        } else if (result.equals("01")) {
            activity.myAccount.onLogout();
        }else if(result.equals("99")){
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.Toast(response.optString("msg"));
        }
    }
}
