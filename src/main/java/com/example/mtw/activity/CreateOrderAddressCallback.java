/*
 * Volley success callback for an address request on CreateOrder_Activity. On status 0 it closes
 * the waiting dialog, parses the body with Gson into CodeMsgBean and replaces the activity's
 * address_data, then refreshes the UI and adapter. On any other status it toasts the server's
 * trimmed msg.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.CodeMsgBean;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class CreateOrderAddressCallback implements com.android.volley.Response.Listener<JSONObject> {
    final CreateOrder_Activity activity;
    final WaitingDialog waitingDialog;

    CreateOrderAddressCallback(CreateOrder_Activity activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object requestId, JSONObject resposeInfo) {
        int code = ResponseParser.parseStoreSatus(resposeInfo.toString());
        if (code == 0) {
            waitingDialog.dismiss();
            Gson gson = new Gson();
            CodeMsgBean info = gson.fromJson(resposeInfo.toString(), CodeMsgBean.class);
            // Clearing before addAll replaces the old list rather than appending; an empty result
            // leaves address_data empty and skips the UI refresh below.
            activity.address_data.clear();
            activity.address_data.addAll(info.getList());
            if (!activity.address_data.isEmpty()) {
                activity.refreashUi();
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            ToastManager.showToast(resposeInfo.optString("msg").trim());
        }
    }
}
