/*
 * Parses one page of Activity_Message_Member history with Gson and appends it to
 * toMemberHistory_list. The list is cleared first when pageIndex is 1, so a refresh replaces
 * rather than appends. Failures log out on "01", go to BusyErrorHandler on "99", and otherwise
 * show msg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class MemberHistoryResponseListener implements Response.Listener<JSONObject> {

    final Activity_Message_Member activity;

    MemberHistoryResponseListener(Activity_Message_Member act){
        activity = act;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Cleared before parsing so the scroll listener may request again even when this reply is
        // an error.
        activity.isLoading = false;//关闭滑动加载开关
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            activity.toMemberHistory_bean = gson.fromJson(response.toString(), PagedListResponse.class);
            // A hasNexPage of 0 turns isCanLoadMore off, so MessageMemberScrollListener then shows
            // the last-page toast instead of loading.
            if (activity.toMemberHistory_bean.getHasNexPage() == 0) {
                activity.isCanLoadMore = false;
            }
            if (activity.pageIndex == 1) {
                activity.toMemberHistory_list.clear();
            }

            activity.toMemberHistory_list.addAll(activity.toMemberHistory_bean.getList());
            activity.adapter.notifyDataSetChanged();

        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        }  else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
