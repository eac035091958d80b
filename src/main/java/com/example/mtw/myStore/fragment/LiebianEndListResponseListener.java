/*
 * Handles a page of ended activities returned by the server. On success, Gson parses the body into
 * a RedPacketListResponse kept on the fragment, and its list is appended to listData, so pages
 * accumulate instead of replacing each other. Failures log out, show a busy toast or show msg, the
 * same way as the delete handler. Afterwards the loading flag is cleared so the scroll listener
 * may request again, and a failed page is rolled back.
 */
package com.example.mtw.myStore.fragment;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.RedPacketListResponse;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

class LiebianEndListResponseListener implements Response.Listener<JSONObject> {
    final Activity_Liebian_EndFragment fragment;
    final WaitingDialog waitingDialog;

    LiebianEndListResponseListener(Activity_Liebian_EndFragment activity_Liebian_EndFragment, WaitingDialog waitingDialog) {
        this.fragment = activity_Liebian_EndFragment;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object arg0, JSONObject response) {
        this.waitingDialog.dismiss();
        try {
            String msg = response.getString("msg");
            String code = response.getString("code");
            // The status is kept in result because the rollback after the branches needs it.
            int result = ResponseParser.parseStoreSatus(response.toString());
            if (result == 0) {
                // bean is replaced on every successful page, while listData keeps the rows of all
                // earlier pages.
                this.fragment.bean = new Gson().fromJson(response.toString(), RedPacketListResponse.class);
                this.fragment.listData.addAll(this.fragment.bean.getList());
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.isLoading = false;
            } else if ("NotLoggedIn".equals(code)) {
                UserAccount.getInstance().onLogout();
            } else if ("99".equals(code)) {
                ToastManager.showToast("服务器繁忙，请稍后再试");
            } else {
                ToastManager.showToast(msg);
            }
            this.fragment.isLoading = false;
            // The scroll listener raises pageIndex before requesting, so a failure undoes it. If
            // page 3 fails, pageIndex goes back to 2 and the next scroll asks for 3 again. Page 1
            // is never lowered.
            if (result != 0 && this.fragment.pageIndex > 1) {
                this.fragment.pageIndex--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
