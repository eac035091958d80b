/*
 * Handles the reply to an image upload for Activity_Huodong_Advertise. On code "00" it stores the
 * returned "imageUrl" on the activity and then calls getData. Code "01" logs the account out, "99"
 * passes the server message to BusyErrorHandler, and any other code shows that message as a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AdvertiseImageResponseListener implements Response.Listener<JSONObject> {
    final Activity_Huodong_Advertise activity;

    AdvertiseImageResponseListener(Activity_Huodong_Advertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = ResponseParser.getResultCode(response);
        if (code.equals("00")) {
            // img_url is assigned before getData runs, so getData sees the new URL.
            activity.img_url = response.optString("imageUrl");
            activity.getData();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if ("99".equals(code)) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
