/*
 * Appends one page of exchangeable products to the list on the registration-success screen and
 * keeps the activity's paging flags in step.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.ExchangeProductPage;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class DuihuanListResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Register_Succeed_Duihuan activity;

    DuihuanListResponseListener(Activity_Register_Succeed_Duihuan activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        if (code.equals("00")) {
            // The whole reply is parsed again with Gson into the page bean. getList is used
            // without a null check, so a "00" reply is expected to carry a list.
            ExchangeProductPage page = new Gson().fromJson(jsonObject.toString(), ExchangeProductPage.class);
            // An empty page marks the end: isCanLoadMore becomes false so the scroll logic stops
            // asking for more.
            if (page.getList().size() <= 0) {
                activity.isCanLoadMore = false;
            }
            activity.data.addAll(page.getList());
            activity.adapter.notifyDataSetChanged();
            // Only the success branch clears isLoading; code "99" and all other codes leave it
            // unchanged.
            activity.isLoading = false;
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(jsonObject.optString("msg"));
        } else {
            ToastManager.showToast(jsonObject.optString("msg"));
        }
    }
}
