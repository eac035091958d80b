/*
 * Parses a member page into the activity's vip_list_bean and merges it into memberliebiao, then
 * tells the adapter to redraw. Page 1 replaces the list and later pages append to it. Code 01 logs
 * out, 99 goes to BusyErrorHandler, and other failures toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class MemberListResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    private final Activity_Jinbiyewu activity;

    MemberListResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.vip_list_bean = new Gson().fromJson(
                    response.toString(), StoreListResponse.class);
            // Clearing this flag on an empty page is what stops LoadMoreScrollListener2 from
            // requesting further pages.
            if (activity.vip_list_bean.getList().size() == 0) {
                activity.isCanLoadMore = false;
            }
            // Clearing only on page 1 lets a reload replace the list while later pages accumulate.
            if (activity.pageIndexVip == 1) {
                activity.memberliebiao.clear();
            }
            activity.memberliebiao.addAll(activity.vip_list_bean.getList());
            activity.store_member_adapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.Toast(ResponseParser.parseStoreMsg(response));
        }
    }
}
