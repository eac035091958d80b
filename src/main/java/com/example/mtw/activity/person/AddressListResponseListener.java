/*
 * Handles the JSON reply to an address-list request by writing straight into
 * AddressManager_Activity's fields. On store status 0 it replaces the activity's data list with
 * the parsed list. It then shows the create-address button or sets the empty view, refreshes the
 * adapter, closes the waiting dialog and sets the activity result. Any other status shows the
 * server's msg as a toast.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.example.mtw.bean.CodeMsgBean;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class AddressListResponseListener implements Response.Listener<JSONObject> {
    final AddressManager_Activity activity;
    final WaitingDialog waitingDialog;

    AddressListResponseListener(AddressManager_Activity addressManager_Activity, WaitingDialog waitingDialog) {
        this.activity = addressManager_Activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag,JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            CodeMsgBean b = new Gson().fromJson(response.toString(), CodeMsgBean.class);
            // Clearing before addAll makes each reply replace the list instead of appending to it,
            // so repeated refreshes never duplicate entries.
            this.activity.data.clear();
            this.activity.data.addAll(b.getList());
            if (this.activity.data.size() != 0) {
                this.activity.btn_toCreateAddress.setVisibility(View.VISIBLE);
            } else {
                this.activity.lv_address.setEmptyView(this.activity.ll_empty);
            }
            this.activity.adapter.notifyDataSetChanged();
            this.waitingDialog.dismiss();
            // Result code 1 carries the new list size back to the caller as address_count; e.g.
            // three parsed addresses give 3, and an empty list gives 0.
            this.activity.setResult(1, new Intent().putExtra("address_count", this.activity.data.size()));
        } else {
            ToastManager.showToast(response.optString("msg").trim());
        }
    }
}
