/*
 * Handles the server's reply to deleting an ended activity. The waiting dialog is closed first. A
 * success status then removes the row at the stored position from the fragment's list and
 * refreshes the adapter. A NotLoggedIn code logs the user out, code 99 shows a busy toast, and any
 * other failure shows the server's msg.
 */
package com.example.mtw.myStore.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

class LiebianEndDeleteResponseListener implements Response.Listener<JSONObject> {
    final Activity_Liebian_EndFragment fragment;
    final int position;
    final WaitingDialog waitingDialog;

    LiebianEndDeleteResponseListener(Activity_Liebian_EndFragment activity_Liebian_EndFragment, WaitingDialog waitingDialog, int i) {
        this.fragment = activity_Liebian_EndFragment;
        this.waitingDialog = waitingDialog;
        this.position = i;
    }

    @Override
    public void onResponse(Object arg0, JSONObject response) {
        // Dismissed before any parsing, so the dialog closes even when the body cannot be read.
        this.waitingDialog.dismiss();
        try {
            // getString throws JSONException when msg or code is absent, and then none of the
            // branches below runs.
            String msg = response.getString("msg");
            String code = response.getString("code");
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
                ToastManager.showToast("删除成功");
                // Removing by index shifts later rows up by one, and notifyDataSetChanged redraws
                // the list from listData.
                this.fragment.listData.remove(this.position);
                this.fragment.adapter.notifyDataSetChanged();
            } else if ("NotLoggedIn".equals(code)) {
                UserAccount.getInstance().onLogout();
            } else if ("99".equals(code)) {
                ToastManager.showToast("服务器繁忙，请稍后再试");
            } else {
                ToastManager.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
