/*
 * Handles award history page replies for K_Activity. isLoading is cleared first on every reply, so
 * KListScrollListener can request again. Success parses a PrizeWinnerPage with Gson, stops paging
 * when hasNext is 0, replaces the list on page 1 and appends otherwise, then refreshes the
 * adapter. Failures log the user out, open dialogs for a missing purchase or store, or show a
 * toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.bean.PrizeWinnerPage;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class ShakeHistoryResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final K_Activity activity;

    ShakeHistoryResponseListener(K_Activity k_Activity) {
        activity = k_Activity;
    }

    @Override
    public void onResponse(Object object, JSONObject jsonobject) {
        // Cleared before any branch, so a failed reply does not block later page loads.
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(jsonobject.toString())==0) {
            activity.shakeHistoryResultList_bean = (new Gson())
                    .fromJson(jsonobject.toString(),
                            PrizeWinnerPage.class);

            int j = activity.shakeHistoryResultList_bean.getHasNext();
            // This listener only ever sets the flag to false.
            if (j == 0)
                activity.isCanLoadMore = false;
            // The gift, notify and prize listeners reset pageIndex to 1 before reloading, so their
            // reloads replace the list here.
            if (activity.pageIndex == 1)
                activity.list.clear();
            activity.list.addAll(activity.shakeHistoryResultList_bean
                    .getList());
            activity.shakeActivityDetail_adapter.notifyDataSetChanged();
            return;
        } else if (jsonobject.optString("code").equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (jsonobject.optString("code").equals(
                "GoldActivity_GoldActivityNotExists")) {
            (new SingleButtonDialog(activity)).setHint("你还没有购买摇拓拓的使用权").show();
        } else if (jsonobject.optString("code").equals("Store_MemberNotStore")) {
            (new SingleButtonDialog(activity)).setHint("你还没开通店铺").show();
        } else {
            activity.Toast("记录验证失效，正在修复中");
        }
    }
}
