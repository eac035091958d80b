/*
 * Volley callback that, on status 0, stores goldCount in the activity's JinBiYue and shows it in
 * tv_jinbi_yue after a J prefix; other statuses change nothing.
 */
package com.example.mtw.activity;

import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class GoldBalanceListener2 implements com.android.volley.Response.Listener<JSONObject> {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    GoldBalanceListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestId, JSONObject resposeInfo) {
        int code = ResponseParser.parseStoreSatus(resposeInfo.toString());
        if (code == 0) {
            // The cast truncates toward zero, so 12.9 becomes 12; a missing goldCount gives NaN
            // from optDouble, which casts to 0.
            activity.JinBiYue = (int) resposeInfo.optDouble("goldCount");
            activity.tv_jinbi_yue.setText("J" + activity.JinBiYue);
        }
    }
}
