/*
 * Failure handler for a save request. It closes the waiting dialog, shows a busy toast and
 * finishes Activity_StoreZiliao. The VolleyError is ignored, so timeouts and server errors end the
 * screen in the same way.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;

/**
 * 请求失败
 *
 */
class ZiliaoSaveErrorListener implements Response.ErrorListener {
    private final Activity_StoreZiliao activity;
    private final WaitingDialog waitingDialog;

    ZiliaoSaveErrorListener(Activity_StoreZiliao activity,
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
