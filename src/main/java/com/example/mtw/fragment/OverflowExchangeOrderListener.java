/*
 * Appends one page of exchange products to OverflowExchange_Activity's list. Each reply closes the
 * dialog if it is showing and clears isLoading, which OverflowExchangeTouchListener checks before
 * asking for another page. Code "00" maps the reply through Gson to ExchangeProductPage and
 * appends its list, "99" goes to BusyErrorHandler.code99, and other codes toast msg.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.bean.ExchangeProductPage;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class OverflowExchangeOrderListener implements Response.Listener<JSONObject> {
    OverflowExchange_Activity activity;

    OverflowExchangeOrderListener(OverflowExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public void onResponse(Object taskId, JSONObject response) {
        String code = response.optString("code");
        if (activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.isLoading = false;
        if (code.equals("00")) {
            Gson gson = new Gson();
            ExchangeProductPage exchangeProductPage = gson.fromJson(response.toString(), ExchangeProductPage.class);
            if (exchangeProductPage.getList() != null) {
                // An empty page sets isCanLoadMore false; after that, the touch listener only
                // shows the last-page toast.
                if (exchangeProductPage.getList().size() <= 0) {
                    activity.isCanLoadMore = false;
                }
                activity.data.addAll(exchangeProductPage.getList());
                activity.adapter.notifyDataSetChanged();
                activity.isLoading = false;
            }
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
