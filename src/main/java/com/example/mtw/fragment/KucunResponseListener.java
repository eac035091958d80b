/*
 * Handles the stock-check reply for a recommended item. A missing-token message logs the user out
 * and opens the login screen. Code "00" buys the item only when the returned stock is positive,
 * and other codes show an error toast.
 */
package com.example.mtw.fragment;

import android.content.Intent;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class KucunResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final TuijianItemListener itemListener;
    final ExchangeProductItem eightAdvertEntity;

    KucunResponseListener(TuijianItemListener itemListener, ExchangeProductItem eightAdvertEntity) {
        this.itemListener = itemListener;
        this.eightAdvertEntity = eightAdvertEntity;
    }

    @Override
    public void onResponse(Object timeTamp, JSONObject response) {
        String code = response.optString("code");
        // The msg text is tested before the code, so a token failure goes to login whatever code
        // came with it.
        if (response.optString("msg").equals("token不存在")) {
            ToastManager.showToast("账号已在其他设备登录，请重新登陆！");
            // 清除本地用户数据
            AppPrefs.loginOut();
            itemListener.fragment.startActivity(
                    new Intent(itemListener.fragment.getActivity(), LoginActivity.class)
                            .putExtra("type", 2)
            );


        } else {
            if (code.equals("00")) {
                int kc = 0;
                try {
                    // getInt throws when stock is missing or not numeric; the catch below then
                    // only logs the error, so the user sees nothing.
                    kc = response.getInt("stock");
                    if (kc <= 0) {
                        ToastManager.showToast("库存不足，请稍后兑换");
                    } else {
                        itemListener.fragment.goumai(eightAdvertEntity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Code "99" goes to the shared busy handler with the server's message; any other
                // code gets a generic busy toast.
                if (code.equals("99")) {
                    BusyErrorHandler.code99(response.optString("msg"));
                } else {
                    ToastManager.showToast("系统繁忙，请稍后再试");
                }
            }
        }
    }
}
