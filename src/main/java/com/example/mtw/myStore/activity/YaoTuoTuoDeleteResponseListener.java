/*
 * Handles the reply to a delete request for one row of the activity list, keeping the row position
 * captured when the request was made. Code "00" removes that row from listData and refreshes the
 * adapter, "01" logs out, and "99" goes to BusyErrorHandler.code99. Every other code, named or
 * not, shows the server's msg.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.example.mtw.myStore.account.UserAccount;

class YaoTuoTuoDeleteResponseListener implements Response.Listener<JSONObject> {
    final Activity_YaoTuoTuo activity;
    final int position;

    YaoTuoTuoDeleteResponseListener(Activity_YaoTuoTuo acitivty, int position) {
        this.activity = acitivty;
        this.position = position;
    }

    @Override
    public void onResponse(Object requestMethod, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            // The stored position is used as the index, so this relies on listData being unchanged
            // since the request was sent.
            activity.listData.remove(position);
            activity.adapter.notifyDataSetChanged();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("Store_MemberNotStore")) {
            ToastManager.showToast(msg);
        } else if (code.equals("GoldActivity_GoldActivityNotExists")) {
            ToastManager.showToast(msg);
        } else if (code.equals("ShakeToToActivity_CantNotDelete")) {
            ToastManager.showToast(msg);
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(msg);
        } else {
            ToastManager.showToast(msg);
        }
    }
}
