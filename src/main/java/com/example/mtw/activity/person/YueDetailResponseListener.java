/*
 * Appends one page of detail records to YueDetail_Activity's list. It works with
 * YueDetailScrollListener, which sets isLoading and bumps pageIndex before each request.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.Yue_Detail_Bean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class YueDetailResponseListener implements Response.Listener<JSONObject> {
    final YueDetail_Activity activity;

    YueDetailResponseListener(YueDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // Cleared first so the next page can still be requested if reading the reply below
            // throws.
            activity.isLoading = false;
            // getString throws JSONException when code or msg is missing. The exception is only
            // printed and nothing is added.
            String code = response.getString("code");
            String msg = response.getString("msg");
            if (code.equals("00")) {
                activity.bean = new Gson().fromJson(response.toString(), Yue_Detail_Bean.class);
                // Pages are appended and never cleared here, so the list grows as pageIndex rises.
                activity.data.addAll(activity.bean.getList());
                activity.adapter.notifyDataSetChanged();
            } else if (code.equals("99")) {
                BusyErrorHandler.code99(msg);
            } else {
                ToastManager.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
