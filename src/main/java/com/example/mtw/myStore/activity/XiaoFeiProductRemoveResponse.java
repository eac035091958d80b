/*
 * Volley success listener for removing products in XiaoFeiProductList_Activity. On "00" it toasts,
 * clears the caller's list and calls getData to reload. NotLoggedIn and StoreNotAvailable log out,
 * and other codes show a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ToastManager;

import java.util.List;

import org.json.JSONObject;

class XiaoFeiProductRemoveResponse implements Response.Listener<JSONObject> {

    final XiaoFeiProductList_Activity activity;
    final List list;

    XiaoFeiProductRemoveResponse(XiaoFeiProductList_Activity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            ToastManager.showToast("移除成功");
            // The caller's list is cleared only on success, so after a failed removal it keeps its
            // contents.
            list.clear();
            activity.getData();
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        }  else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        }  else {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }
}
