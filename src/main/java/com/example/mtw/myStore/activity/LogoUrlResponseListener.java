/*
 * On result code "00", saves imageUrl as the activity's logoImgUrl and calls getLogoImg(1). Code
 * "01" logs out, and any other code is ignored with no message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class LogoUrlResponseListener implements Response.Listener<JSONObject> {
    private final Activity_StoreMain_Caiwu activity;

    LogoUrlResponseListener(Activity_StoreMain_Caiwu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        String code = ResponseParser.getResultCode(response);
        if (code.equals("00")) {
            activity.logoImgUrl = response.optString("imageUrl");
            // logoImgUrl is set before this call, so any read of it during getLogoImg sees this
            // reply's URL.
            activity.getLogoImg(1);
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        }
    }
}
