/*
 * Handles the reply to a submit from the dialog that LiebianZhuijiaDialogListener builds. Both
 * dialogs close on any reply. On success the list is reloaded from page one; other results are
 * reported.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class LiebianSubmitListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activity_Liebian_IngFragment fragment;
    private final WaitingDialog waitingDialog;

    LiebianSubmitListener(Activity_Liebian_IngFragment fragment, WaitingDialog waitingDialog) {
        this.fragment = fragment;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        waitingDialog.dismiss();
        // fragment.dialog closes on every reply, failures included, so a failed submit must be
        // started again from scratch.
        fragment.dialog.dismiss();
        try {
            String msg = response.getString("msg");
            String code = response.getString("code");
            int result = ResponseParser.parseStoreSatus(response.toString());
            if (result == 0) {
                ToastManager.showToast("成功");
                // Page and listData are reset before getData because LiebianListListener appends;
                // without the clear, the reloaded first page would sit after the old rows.
                fragment.pageIndex = 1;
                fragment.listData.clear();
                fragment.getData();
            } else if ("NotLoggedIn".equals(code)) {
                //用户未登录
                UserAccount.getInstance().onLogout();
            } else if ("99".equals(code)) {
                //表示服务器繁忙，请稍后
                ToastManager.showToast("服务器繁忙，请稍后再试");
            } else {
                ToastManager.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
