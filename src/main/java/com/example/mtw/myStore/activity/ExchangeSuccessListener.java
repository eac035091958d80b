/*
 * Handles the exchange reply. Code "00" refreshes the balance through getShengyuJinbi, clears the
 * message-code input, and shows a success dialog whose two buttons send clicks back to the
 * activity. Code "01" logs the user out, and anything else toasts the server msg.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.R;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class ExchangeSuccessListener implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;

    ExchangeSuccessListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject obj) {
        String msg = obj.optString("msg");
        String code = obj.optString("code");

        if ("00".equals(code)) {
            activity.getShengyuJinbi();
            activity.et_message_code.setText("");
            // The new dialog replaces activity.customDialog, which PayResultPositiveListener and
            // RechargeResultPositiveListener dismiss later.
            activity.customDialog = new CustomLayoutDialog(activity.context, R.layout.store_activitys_duihuan_success_dialog);
            activity.customDialog.findViewById(R.id.tv_ok).setOnClickListener(activity);
            activity.customDialog.findViewById(R.id.tv_to_join_activity).setOnClickListener(activity);
            activity.customDialog.show();
        } else if ("01".equals(code)) {
            UserAccount.getInstance().onLogout();
        } else {
            activity.Toast(msg);
        }
    }
}
