/*
 * Volley success listener that opens XiaoFeiProduct_Activity when ResponseParser reads result code
 * "00"; any other code is ignored with no message.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class XiaoFeiStartResponse implements Response.Listener<JSONObject> {
    final XiaofeiStart_Activity activity;

    XiaoFeiStartResponse(XiaofeiStart_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = ResponseParser.getResultCode(response);
        if (code.equals("00")) {
            // 跳转选购商品界面
            Intent intent = new Intent(activity, XiaoFeiProduct_Activity.class);
            // The current screen is not finished, so pressing back returns to it.
            activity.startActivity(intent);
        }
    }
}
