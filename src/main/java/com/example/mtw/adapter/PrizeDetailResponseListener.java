/*
 * Handles the prize-detail reply for PrizeRecordAdapter. When ResponseParser reads a status of 0,
 * Gson parses the whole reply into a PrizeInfo and the adapter's award dialog is opened. Any other
 * status shows either a dialog or a toast, depending on the reply's code field.
 */
package com.example.mtw.adapter;

import com.google.gson.Gson;

import org.json.JSONObject;

import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

class PrizeDetailResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final PrizeRecordAdapter adapter;
    PrizeDetailResponseListener(PrizeRecordAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onResponse(Object flag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            PrizeInfo prizeDetail_bean = gson.fromJson(response.toString(), PrizeInfo.class);
            // A reply whose prize name, store name and phone are all null opens nothing.
            if (prizeDetail_bean.getPrizeName() == null && prizeDetail_bean.getStoreName() == null && prizeDetail_bean.getStorePhone() == null) {

            } else {
                adapter.showAwardDialog(prizeDetail_bean);
            }
        } else {
            // optString yields an empty string when code is absent, and that case falls through to
            // the toast.
            String code = response.optString("code");
            if (code.equals("01")) {
                new SingleButtonDialog(adapter.context).setHint("异地登录了").show();
            } else {
                ToastManager.showToast("服务器繁忙，请稍后登录");
            }
        }
    }
}
