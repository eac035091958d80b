/*
 * On success, clears the list passed in and reloads page one through the activity's downData; any
 * other code only shows a failure toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import java.util.List;

import org.json.JSONObject;

/** 删除{@link Activity_Message_Member}历史消息处理 */
class DeleteResponseListener implements Response.Listener<JSONObject> {

    final Activity_Message_Member activity;
    final List list;

    DeleteResponseListener(Activity_Message_Member act,List lt){
        activity = act;
        list = lt;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (response.optString("code").equals("00")) {
            ToastManager.showToast("删除成功");
            // Clearing the list, unticking select-all and resetting pageIndex to 1 together make
            // downData refetch from the first page.
            list.clear();
            activity.select_all.setChecked(false);
            activity.pageIndex = 1;
            activity.downData();
        } else {
            ToastManager.showToast("删除失败");
        }
    }
}
