/*
 * Handles each reply to the paged member request of VIP_Center_Guanzhu_Fragment. A good page is
 * appended to data and shown, and any other result rolls back the page counter and is reported. It
 * works with GuanzhuScrollListener, which raises pageIndex and sets isLoading before each fetch.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class GuanzhuResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final VIP_Center_Guanzhu_Fragment fragment;

    GuanzhuResponseListener(VIP_Center_Guanzhu_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // Cleared first, so whatever the result, the next scroll to the bottom may fetch again.
        fragment.isLoading = false;
        int result = ResponseParser.parseStoreSatus(response.toString());
        if (result != 0) {
            // Undoes the increment made by GuanzhuScrollListener, so a failed page 3 is asked for
            // as page 3 again on the next scroll.
            fragment.pageIndex--;
        }
        if (result == 0) {
            fragment.bean = new Gson().fromJson(response.toString(), StoreListResponse.class);
            fragment.data.addAll(fragment.bean.getList());
            if (fragment.data.size() != 0) {
                // Once any row exists, the empty-state header is taken off the list.
                fragment.swipeMenuListView.removeHeaderView(fragment.empty_pager);
            }
            fragment.vip_center_adapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();

        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
