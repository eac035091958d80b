/*
 * Routes a reply for ZhanghuActivity on its numeric code. 0 parses the body into
 * WoDeShangXian_Bean and opens WoDeShangXian_Activity with it as the "data" extra. 1 and 2 both
 * force a logout and a return to login. 3 opens WoDeShangXian_Activity without data. Any other
 * number does nothing.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.activity.WoDeShangXian_Activity;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.util.BroadcastActions;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class ZhanghuCodeResponseListener implements Response.Listener<JSONObject> {
    final ZhanghuActivity activity;

    ZhanghuCodeResponseListener(ZhanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The code must be an integer string; for example, "00" parses to 0 and takes the first
        // case.
        switch (Integer.parseInt(response.optString("code"))) {
            case 0:
                // Passed through putExtra, so WoDeShangXian_Bean has to be Serializable or
                // Parcelable.
                WoDeShangXian_Bean upCode_bean = new Gson().fromJson(response.toString(), WoDeShangXian_Bean.class);
                activity.startActivity(new Intent(activity, WoDeShangXian_Activity.class).putExtra("data", upCode_bean));
                break;
            case 1:
                // Sends the LOGOUT broadcast to any registered receivers, opens LoginActivity, and
                // finishes this activity so Back does not return to it.
                ToastManager.showToast("账号已在其他设备登录，请重新登陆！");
                activity.sendBroadcast(new Intent().setAction(BroadcastActions.LOGOUT));
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            case 2:
                ToastManager.showToast("账号已在其他设备登录，请重新登陆！");
                activity.sendBroadcast(new Intent().setAction(BroadcastActions.LOGOUT));
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            case 3:
                activity.startActivity(new Intent(activity, WoDeShangXian_Activity.class));
                break;
        }
    }
}
