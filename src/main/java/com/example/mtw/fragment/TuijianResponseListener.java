/*
 * Appends a fetched page of recommended items to the fragment's list and redraws it. An empty or
 * missing page marks the end, and every outcome clears isLoading and stops the refresh spinner.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.ExchangeProductPage;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class TuijianResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Main_Fragment fragment;

    TuijianResponseListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object timeTamp, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            ExchangeProductPage page = new Gson().fromJson(response.toString(), ExchangeProductPage.class);
            // An empty page sets isCanLoadMore to false, which makes LoadMoreTouchListener show
            // the footer instead of requesting more.
            if (page.getList() != null && page.getList().size() > 0) {
                fragment.tuijianData.addAll(page.getList());
                fragment.tuijian_adapter.notifyDataSetChanged();
            } else {
                fragment.isCanLoadMore = false;
            }
            fragment.isLoading = false;
            fragment.swipe_refresh.setRefreshing(false);
        } else {
            fragment.isLoading = false;
            fragment.swipe_refresh.setRefreshing(false);
            // Failures show the server's msg, except code "99", which goes to the shared busy
            // handler.
            if (code.equals("99")) {
                BusyErrorHandler.code99(response.optString("msg"));
            } else {
                ToastManager.showToast(response.optString("msg"));
            }
        }
    }
}
