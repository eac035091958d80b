/*
 * Network-failure handler for a profile request. It closes the waiting dialog, shows a busy toast
 * and finishes Activity_StoreZiliao, and gives every failure the same handling without examining
 * the VolleyError.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;

class ZiliaoErrorListener implements Response.ErrorListener {
    private final Activity_StoreZiliao activity;
    private final WaitingDialog waitingDialog;

    ZiliaoErrorListener(Activity_StoreZiliao activity,
                        WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        waitingDialog.dismiss();
        activity.Toast("系统繁忙，请稍后再试");
        activity.finish();
    }
}
