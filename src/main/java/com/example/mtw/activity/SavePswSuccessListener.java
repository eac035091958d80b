/*
 * Volley callback that, when a response arrives, re-enables btn_savePsw and restores its
 * button_shadow background before handing the whole response to activity.parseJson, whatever the
 * response's status.
 */
package com.example.mtw.activity;

import com.example.mtw.R;

import org.json.JSONObject;

class SavePswSuccessListener implements com.android.volley.Response.Listener<JSONObject> {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    SavePswSuccessListener(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestId, JSONObject resposeInfo) {
        activity.btn_savePsw.setEnabled(true);
        activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        activity.parseJson(resposeInfo);
    }
}
