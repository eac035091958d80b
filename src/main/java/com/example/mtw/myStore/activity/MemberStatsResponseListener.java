/*
 * Loads one page of member statistics for Activity_LieBianHongBao_K_Activity into its listdate and
 * refreshes the adapter. The list is replaced on page 1 and appended on later pages. The end of
 * the data is detected by an empty page rather than by a flag in the reply.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.Member_Stats_List_Bean;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

/** 参与成员统计查询处理 */
class MemberStatsResponseListener implements Response.Listener<JSONObject> {

    final Activity_LieBianHongBao_K_Activity activity;

    MemberStatsResponseListener(Activity_LieBianHongBao_K_Activity act){
        activity = act;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Reset first so LoadMoreScrollListener3 can issue the next request whatever this reply
        // contains.
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            Member_Stats_List_Bean member_list_bean = gson.fromJson(response.toString(), Member_Stats_List_Bean.class);
            if (activity.pageIndex == 1) {
                activity.listdate.clear();
            }
            // An empty page sets isCanLoadMore to false; the scroll listener then shows the
            // last-page toast instead of bumping pageIndex again.
            if (member_list_bean.getListMemberStats().size() == 0) {
                activity.isCanLoadMore = false;
            }
            activity.listdate.addAll(member_list_bean.getListMemberStats());
            activity.adapter.notifyDataSetChanged();
        } else if (response.optString("code").equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (response.optString("code").equals("StoreNotAvailable")) {
            ToastManager.showToast("门店不可用");
        } else {
            ToastManager.showToast("数据异常");
        }
    }
}
