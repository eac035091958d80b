/*
 * On status 0, appends vouchers from a JSON reply to the Hongbao screen's list, and attaches the
 * empty view if the whole list is still empty. On any other status nothing changes.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.VoucherListResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class HongbaoResponseListener implements Response.Listener<String> {
    final Hongbao_Activity hongbaoActivity;

    HongbaoResponseListener(Hongbao_Activity hongbaoActivity) {
        this.hongbaoActivity = hongbaoActivity;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        if (ResponseParser.parseSatus(response)==0) {
            Gson ngson = new Gson();
            VoucherListResponse candyListResponse = ngson.fromJson(response, VoucherListResponse.class);
            hongbaoActivity.data.addAll(candyListResponse.getRes());
            // This is checked after appending, so the empty view is set only when earlier pages
            // and this one are all empty.
            if (hongbaoActivity.data.size() == 0) {
                hongbaoActivity.lv_hongbao.setEmptyView(hongbaoActivity.empty_view);
            }
            hongbaoActivity.adapter.notifyDataSetChanged();
        }
    }
}
