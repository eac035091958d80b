/*
 * Handles a page of active members. isLoading is cleared first, whatever the outcome. On success,
 * Gson parses the body into a StoreListResponse kept on the fragment, its list is appended to
 * data, the empty-page header is removed once any member exists, and the adapter is refreshed.
 * Failures are split by result code: 01 logs out, 99 goes to BusyErrorHandler, and others show
 * msg.
 */
package com.example.mtw.myStore.fragment;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class VipHuoyueResponseListener implements Response.Listener<JSONObject> {
    final VIP_Center_Huoyue_Fragment fragment;

    VipHuoyueResponseListener(VIP_Center_Huoyue_Fragment vip_Center_Huoyue_fragment) {
        this.fragment = vip_Center_Huoyue_fragment;
    }

    @Override
    public void onResponse(Object arg0, JSONObject response) {
        this.fragment.isLoading = false;
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            this.fragment.bean = new Gson().fromJson(response.toString(), StoreListResponse.class);
            this.fragment.data.addAll(this.fragment.bean.getList());
            // The check is on the accumulated data, so an empty first page leaves the header in
            // place, while an empty later page keeps it removed.
            if (this.fragment.data.size() != 0) {
                this.fragment.swipeMenuListView.removeHeaderView(this.fragment.empty_pager);
            }
            this.fragment.vip_center_adapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
