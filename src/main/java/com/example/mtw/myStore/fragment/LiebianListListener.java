/*
 * Handles each reply to the Activity_Liebian_IngFragment list request. It closes the waiting
 * dialog and appends a good page to listData. Other results are reported, and on failure pageIndex
 * is stepped back so the same page is asked for again.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.bean.RedPacketListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class LiebianListListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activity_Liebian_IngFragment fragment;
    private final WaitingDialog waitingDialog;

    LiebianListListener(Activity_Liebian_IngFragment fragment, WaitingDialog waitingDialog) {
        this.fragment = fragment;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // Dismissed before parsing, so the dialog closes whatever the reply holds.
        waitingDialog.dismiss();
        try {
            // getString throws JSONException when msg or code is missing; the catch below only
            // prints the trace, leaving isLoading and pageIndex unchanged.
            String msg = response.getString("msg");
            String code = response.getString("code");
            // result is derived from the whole reply text, while code is the raw field that picks
            // the error branch.
            int result = ResponseParser.parseStoreSatus(response.toString());
            if (result == 0) {
                fragment.bean = new Gson().fromJson(response.toString(), RedPacketListResponse.class);
                fragment.listData.addAll(fragment.bean.getList());
                fragment.adapter.notifyDataSetChanged();
                // Loading is re-enabled after a successful page; error replies clear the flag and step
                // the page back below.
                fragment.isLoading = false;
            } else if ("NotLoggedIn".equals(code)) {
                //用户未登录
                UserAccount.getInstance().onLogout();
            } else if ("99".equals(code)) {
                //表示服务器繁忙，请稍后
                ToastManager.showToast("服务器繁忙，请稍后再试");
            } else {
                ToastManager.showToast(msg);
            }
            fragment.isLoading = false;
            // pageIndex never goes below 1 here: a failed page 3 drops to 2, and a failed page 1
            // stays 1.
            if (result != 0 && fragment.pageIndex > 1) {
                fragment.pageIndex--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
