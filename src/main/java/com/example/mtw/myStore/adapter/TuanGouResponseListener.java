/*
 * Handles the detail reply for a group-buy brand activity and keeps the requested id so it can be
 * forwarded. On a store status of 0, Gson maps the JSON to StoreBrandActivityById_Bean. When a
 * product is present, TuanGouZhongChou_Detail_Activity starts with the id, the bean and a
 * FromTuangouList flag of 1. Any other status is sorted by result code.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.TuanGouZhongChou_Detail_Activity;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class TuanGouResponseListener implements Response.Listener<JSONObject> {
     final BrandActivityAdapter adapter;
    final int tuangouId;

    TuanGouResponseListener(BrandActivityAdapter adapter, int id) {
        this.adapter = adapter;
        tuangouId = id;
    }

    @Override
    public void onResponse(Object tag, JSONObject object) {
        String sult = object.toString();
        if (ResponseParser.parseStoreSatus(sult) == 0) {
            Gson gson = new Gson();
            StoreBrandActivityById_Bean ss = gson.fromJson(
                    object.toString(), StoreBrandActivityById_Bean.class);
            // A reply without a product only shows a toast and opens nothing.
            if (ss.getBrandActivity().getProduct() == null) {
                ToastManager.showToast("商品异常信息");
            } else {
                Intent intent = new Intent(adapter.context,
                        TuanGouZhongChou_Detail_Activity.class);
                // The id comes from the request this listener was built for, not from the reply.
                intent.putExtra("TuanGouId",tuangouId);
                intent.putExtra(
                        "storeBrandActivityById_bean",
                        ss);
                intent.putExtra("FromTuangouList", 1);
                adapter.context.startActivity(intent);
            }

        } else {
            // Code 01 logs the user out, and 99 forwards the msg field to BusyErrorHandler. Any
            // other code shows a generic busy toast.
            if (ResponseParser.getResultCode(object).equals("01")) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(object).equals("99")) {
                BusyErrorHandler.code99(object.optString("msg"));
            } else {
                ToastManager.showToast("系统繁忙请稍后再试");
            }
        }
    }
}
