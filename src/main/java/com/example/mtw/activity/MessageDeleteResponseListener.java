/*
 * After a successful message deletion, removes those messages from the saved unread ids, empties
 * the given list, unticks select-all and reloads MessageActivity from page 1. Replies with any
 * other code are ignored.
 */
package com.example.mtw.activity;

import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ToastManager;

import java.util.List;

import org.json.JSONObject;

class MessageDeleteResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    private final MessageActivity activity;
    private final List list;

    MessageDeleteResponseListener(MessageActivity activity,
                                  List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResponse(Object volleyRequest, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            ToastManager.showToast("删除成功");
            // 消除未读消息显示
            List<String> ids = AppPrefs.getNewMsgIds();
            // Entries that are not among the unread ids are skipped, so only the matching unread
            // markers are dropped before saving.
            for (int i = 0; i < list.size(); i++) {
                if (ids.contains(list.get(i))) {
                    ids.remove(list.get(i));
                }
            }
            AppPrefs.savaNewMsgIds(ids);
            // This clears the same list object the caller passed in.
            list.clear();
            activity.select_all.setChecked(false);
            activity.pageIndex = 1;
            activity.downData();
        }
    }
}
