/*
 * Handles the JSON reply to the request for an Activity_Huodong_Advertise screen's data. The
 * reply's "code" field picks the outcome: "00" fills the activity's bean and builds its default
 * fragment, "01" logs the account out, "99" shows a fixed busy message, and anything else shows
 * the server's "msg" text.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.Activity_Bean;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class AdvertiseBeanResponseListener implements Response.Listener<JSONObject> {
final Activity_Huodong_Advertise activity;

    AdvertiseBeanResponseListener(Activity_Huodong_Advertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // optString returns an empty string when "code" is absent, so such a reply falls through
        // to the final branch.
        String code = response.optString("code");
        if (code.equals("00")) {
            // The whole reply is mapped onto Activity_Bean, and this must happen before
            // setDefaultFragment runs.
            activity.bean = new Gson().fromJson(response.toString(), Activity_Bean.class);
            activity.setDefaultFragment();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("99")) {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
