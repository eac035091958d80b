/*
 * Handles the product-save reply, closing the waiting dialog first. On "00" the activity's success
 * hint is toasted and the screen finishes. "99" goes to BusyErrorHandler, NotLoggedIn and
 * StoreNotAvailable both log out, and any other code toasts the server's message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SaveProductResponseListener implements Response.Listener<JSONObject> {
    final Activity_Chanpin_Add activity;

    SaveProductResponseListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        activity.waitingDialog.dismiss();
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            ToastManager.showToast(activity.successHint);
            // Only the success path closes the activity; every other code leaves the form and its
            // entries on screen.
            activity.finish();
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(msg);
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
