/*
 * Handles the server reply to a gold coin gift. Success resets paging to page 1, reloads the award
 * history and shows a toast. Code "01" logs the user out, and "GoldLack" opens a recharge dialog
 * whose positive button is handled by GoldLackDialogListener. "99" and any other code show toasts.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class GiftResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final K_Activity activity;

    GiftResponseListener(K_Activity k_Activity) {
        activity = k_Activity;
    }

    @Override
    public void onResponse(Object object, JSONObject jsonobject) {
        if (ResponseParser.parseStoreSatus(jsonobject.toString()) == 0) {
            // ShakeHistoryResponseListener clears the list when pageIndex is 1, so this reload
            // replaces the history instead of appending to it.
            activity.pageIndex = 1;
            activity.getAwardHistory();
            activity.Toast("赠送成功");
            return;
        }

        if (jsonobject.optString("code").equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (jsonobject.optString("code").equals("GoldLack")) {
            // The negative button has a null listener, so it only closes the dialog.
            AlertDialog alertdialog = (new android.app.AlertDialog.Builder(
                    activity)).setTitle("充值提示").setMessage("金币不足，无法赠送，请充值")
                    .setPositiveButton("去充值", new GoldLackDialogListener(this))
                    .setNegativeButton("取消", null).create();
            alertdialog.show();
        } else if (jsonobject.optString("code").equals("99")) {
            activity.Toast("系统繁忙，请稍后再试");
        } else {
            activity.Toast("赠送金币失败");
        }
    }
}
