/*
 * Handles the brand-list reply for the product-editing screen. A "00" code parses the whole JSON
 * with Gson into Item_List_Bean and replaces the contents of the activity's pinPaiListData. Other
 * codes go to the shared busy-error handler, trigger a logout, or toast the server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.bean.Item_List_Bean;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class BrandListResponseListener implements Response.Listener<JSONObject> {
    final Activity_Chanpin_Add activity;

    BrandListResponseListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            Gson gson = new Gson();
            Item_List_Bean item = gson.fromJson(response.toString(),
                    Item_List_Bean.class);
            // Clearing before addAll keeps the list from gaining duplicate brands when the request
            // is repeated.
            activity.pinPaiListData.clear();
            activity.pinPaiListData.addAll(item.getList());
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(msg);
        } else if (code.equals("NotLoggedIn")) {
            // NotLoggedIn and StoreNotAvailable both end the session through the same logout call.
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
