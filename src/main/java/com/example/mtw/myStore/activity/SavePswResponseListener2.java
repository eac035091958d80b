/*
 * Re-enables the save button and restores its button_shadow background before passing the JSON to
 * activity.parseJson, so the button comes back whatever the reply holds.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.R;

import com.android.volley.Response;

import org.json.JSONObject;

// 保存支付密码请求结果的回调
class SavePswResponseListener2 implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;

    SavePswResponseListener2(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject jsonObject) {
        activity.btn_savePsw.setEnabled(true);
        activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        activity.parseJson(jsonObject);
    }
}
