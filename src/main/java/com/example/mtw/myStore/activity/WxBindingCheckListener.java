/*
 * Checks the binding reply for Activity_LieBianHongBaoAdd. On "00" it stores isBinding on the
 * activity, then calls toSava when bound and isToSava was set, or shows the binding hint dialog
 * when not bound. Session codes log out, and other codes show a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class WxBindingCheckListener implements  Response.Listener<JSONObject>{

    final Activity_LieBianHongBaoAdd activity;
    final boolean isToSava;

    WxBindingCheckListener(Activity_LieBianHongBaoAdd act, boolean toSava){
        activity = act;
        isToSava = toSava;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        switch (code){
            case "00":{
                // optInt gives 0 for a missing field, so a reply without isBinding counts as
                // unbound and shows the hint.
                activity.isBinding = (short) response.optInt("isBinding");
                if (activity.isBinding == 1) {
                    if (isToSava) {
                        activity.toSava();
                    }
                } else {
                    activity.showWXBindingHintDialog();
                }
                break;
            }
            case "99":{
                ToastManager.showToast("系统繁忙，请稍后再试");
                break;
            }
            case "NotLoggedIn":{
                UserAccount.getInstance().onLogout();
                break;
            }
            case "StoreNotAvailable":{
                UserAccount.getInstance().onLogout();
                break;
            }
            default:{
                ToastManager.showToast(response.optString("msg"));
            }
        }
    }
}
