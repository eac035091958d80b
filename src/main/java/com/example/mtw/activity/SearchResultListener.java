/*
 * Applies one page of search results to the search screen and keeps its paging flags in step.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.bean.ExchangeProductPage;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class SearchResultListener implements com.android.volley.Response.Listener<JSONObject> {
    final Search_Detail_Activity activity;

    SearchResultListener(Search_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject obj) {

        String code = obj.optString("code");
        // Done before the code check, so the dialog closes and loading is unlocked on every reply,
        // whether it succeeds or not.
        activity.waitingDialog.dismiss();
        activity.isLoading = false;
        if (code.equals("00")) {
            // Page 0 means a fresh search: earlier results are dropped and more pages are allowed
            // again.
            if (activity.options.getPageIndex() == 0) {
                activity.isCanLoadMore = true;
                activity.result_data.clear();
            }
            Gson gson = new Gson();
            ExchangeProductPage result = gson.fromJson(obj.toString(), ExchangeProductPage.class);
            List<ExchangeProductItem> list = result.getList();
            // An empty page stops further loading until the next page-0 search.
            if (list.size() < 1) {
                activity.isCanLoadMore = false;
            }
            activity.result_data.addAll(list);

            activity.adapter.notifyDataSetChanged();
            activity.isLoading = false;
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(obj.optString("msg"));
        } else {
            ToastManager.showToast(obj.optString("msg"));
        }
    }
}
