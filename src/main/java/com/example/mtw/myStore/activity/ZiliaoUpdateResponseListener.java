/*
 * Handles the reply to a profile update. On code "00" it shows a CustomLayoutDialog built from
 * ziliao_update_succed, and both its sure button and its dismiss listener reload profile data into
 * showView. Code "99" sends ResponseParser.parseStoreMsg's result to BusyErrorHandler, and other
 * codes toast msg. The package-visible activity field lets both dialog listeners call downZiliao.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ZiliaoUpdateResponseListener implements Response.Listener<JSONObject> {
    final Activity_StoreZiliao activity;
    private final WaitingDialog waitingDialog;

    ZiliaoUpdateResponseListener(Activity_StoreZiliao activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        waitingDialog.dismiss();
        String code = response.optString("code");
        if (code.equals("00")) {
            final CustomLayoutDialog updateDialog = new CustomLayoutDialog(activity, R.layout.ziliao_update_succed, 0.7f);
            // The layout must contain tv_ziliao_sure; if it does not, findViewById returns null
            // and the next line throws.
            TextView ziliao_sure = (TextView) updateDialog
                    .findViewById(R.id.tv_ziliao_sure);
            ziliao_sure.setOnClickListener(new UpdateSucceedClickListener(this, updateDialog));
            updateDialog.show();
            // The dismiss listener is attached after show() and still covers every later close,
            // including the one the confirm click triggers.
            updateDialog
                    .setOnDismissListener(new UpdateSucceedDismissListener(this));
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(ResponseParser.parseStoreMsg(response));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
