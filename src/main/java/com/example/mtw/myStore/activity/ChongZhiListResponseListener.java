/*
 * Handles the recharge option list reply. When ResponseParser reports status 0, it maps the JSON
 * into MoneyListResponse with Gson, adds its list to chongzhi_data and opens the recharge dialog.
 * Other statuses are ignored.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;

import com.android.volley.Response;
import com.example.mtw.myStore.bean.MoneyListResponse;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class ChongZhiListResponseListener implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;

    ChongZhiListResponseListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject obj) {
        if (ResponseParser.parseStoreSatus(obj.toString()) == 0) {
            MoneyListResponse resentity = new Gson().fromJson(obj.toString(), MoneyListResponse.class);
            // addAll appends, so entries already in chongzhi_data stay and a repeated reply adds
            // them again.
            activity.chongzhi_data.addAll(resentity.getList());
            activity.showChongZhiDialog();
        }
    }
}
