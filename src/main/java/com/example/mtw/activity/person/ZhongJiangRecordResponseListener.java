/*
 * Refreshes ZhongJiangRecord_Activity's list from a reply. On store status 0 the list is replaced
 * with the parsed ActivityListResponse entries and the list view is told the refresh succeeded.
 * Code "01" shows a login-expired dialog, and any other result shows a busy toast. Both failure
 * paths first put the list view into its error state.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.ActivityListResponse;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class ZhongJiangRecordResponseListener implements Response.Listener<JSONObject> {
    final ZhongJiangRecord_Activity activity;

    ZhongJiangRecordResponseListener(ZhongJiangRecord_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.prizeList_bean = new Gson().fromJson(response.toString(), ActivityListResponse.class);
            // Clear followed by addAll replaces the rows, so repeated refreshes do not duplicate
            // them.
            activity.list.clear();
            activity.list.addAll(activity.prizeList_bean.getList());
            activity.mRefreshableListView.notifyRefreshSuccess();
            activity.adapter.notifyDataSetChanged();
        } else if (response.optString("code").equals("01")) {
            activity.mRefreshableListView.notifyDataGetError();
            SingleButtonDialog singledialog = new SingleButtonDialog(activity);
            singledialog.setHint("登录失效，请重新登录");
            // Not cancelable, so Back cannot close it. The user leaves only through the positive
            // button, which logs out and opens MainActivity.
            singledialog.setCancelable(false);
            singledialog.setOnPositiveClickListener(new ZhongJiangRecordLoginExpiredClickListener(this));
            singledialog.show();
        } else {
            activity.mRefreshableListView.notifyDataGetError();
            ToastManager.showToast("服务器繁忙，请稍后登录");
        }
    }
}
