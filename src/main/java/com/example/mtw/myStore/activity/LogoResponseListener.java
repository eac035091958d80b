/*
 * Handles the reply to a request for the Activity_DianpuYunying shop logo. On "00" it stores the
 * image URL and loads it as a circular image into the logo view, with add_picture as the fallback
 * drawable. "01" logs out, "99" goes to BusyErrorHandler, and other codes show the server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class LogoResponseListener implements Response.Listener<JSONObject> {
    final Activity_DianpuYunying activity;

    LogoResponseListener(Activity_DianpuYunying activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        final String result = ResponseParser.getResultCode(response);
        if (result.equals("00")) {
            activity.logoImgUrl = response.optString("imageUrl");
            MyApplication.setCircleImage(activity.logoImgUrl, activity.iv_dianpubiaozhi,
                    R.drawable.add_picture);
        } else if (result.equals("01")) {
            UserAccount.getInstance().onLogout();
        }else if(result.equals("99")){
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.Toast(response.optString("msg"));
        }
    }
}
