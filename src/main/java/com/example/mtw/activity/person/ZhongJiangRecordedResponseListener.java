/*
 * Refreshes ZhongJiangRecorded_Acitvity's lv_record from a reply. On store status 0 the list is
 * replaced with the parsed ActivityListResponse entries and a successful refresh is reported. Code
 * "01" shows a login-expired dialog, and any other result shows a busy message through the
 * activity's own Toast method.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.ActivityListResponse;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class ZhongJiangRecordedResponseListener implements Response.Listener<JSONObject> {
    final ZhongJiangRecorded_Acitvity activity;

    ZhongJiangRecordedResponseListener(ZhongJiangRecorded_Acitvity activity) {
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
            activity.lv_record.notifyRefreshSuccess();
            activity.adapter.notifyDataSetChanged();
        } else if (response.optString("code").equals("01")) {
            activity.lv_record.notifyDataGetError();
            SingleButtonDialog singledialog = new SingleButtonDialog(activity);
            singledialog.setHint("登录失效，请重新登录");
            // Not cancelable, so Back cannot close it. The only way out is the positive button,
            // which logs out and opens MainActivity.
            singledialog.setCancelable(false);
            singledialog.setOnPositiveClickListener(new ZhongJiangRecordedLoginExpiredClickListener(this));
            singledialog.show();
        } else {
            // Error state is set before the message so the pending refresh ends on every failure
            // path.
            activity.lv_record.notifyDataGetError();
            activity.Toast("服务器繁忙，请稍后登录");
        }
    }
}
