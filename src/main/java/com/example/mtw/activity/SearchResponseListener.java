/*
 * Loads the filter options for the search detail page from a JSON response. Code "00" replaces the
 * category list and the exchange options with those Gson parses from the whole response. Code "99"
 * goes to BusyErrorHandler.code99 with the message, and any other code shows the message in a
 * toast.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.ExchangeCategoryResult;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 搜索结果响应监听器
 */
class SearchResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Search_Detail_Activity searchActivity;

    SearchResponseListener(Search_Detail_Activity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        // optString returns an empty string when code is missing, so such a response ends up in
        // the toast branch.
        String code = arg1.optString("code");
        if (code.equals("00")) {
            Gson gson = new Gson();
            ExchangeCategoryResult bean = gson.fromJson(arg1.toString(),
                    ExchangeCategoryResult.class);
            // Both lists are cleared before being filled, so a repeated response replaces the
            // entries instead of appending to them.
            searchActivity.data.clear();
            searchActivity.Exchangge_data.clear();
            searchActivity.data.addAll(bean.getList());
            searchActivity.Exchangge_data.addAll(bean.getExchageForm());
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(arg1.optString("msg"));
        } else {
            ToastManager.showToast(arg1.optString("msg"));
        }
    }
}
