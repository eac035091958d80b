/*
 * Volley success listener for adding products in XiaoFeiProduct_Activity. On "00" it toasts,
 * clears the caller's list and reloads from page 1. NotLoggedIn and StoreNotAvailable both log
 * out, AddProductOutNumbering shows the 10-product limit, and any other code shows a generic busy
 * message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ToastManager;

import java.util.List;

import org.json.JSONObject;

class XiaoFeiProductAddResponse implements Response.Listener<JSONObject> {

    final XiaoFeiProduct_Activity activity;
    final List list;

    XiaoFeiProductAddResponse(XiaoFeiProduct_Activity activity, List list) {
        this.activity = activity;
        // The caller supplies this list, and it is cleared only after a successful add.
        this.list = list;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            ToastManager.showToast("添加成功");
            list.clear();
            // Resetting to page 1 makes XiaoFeiProductPageResponse clear listData before adding
            // the fresh first page.
            activity.pageIndex = 1;
            activity.getData();
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        }  else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        }  else if (code.equals("AddProductOutNumbering")) {
            ToastManager.showToast("添加产品数量不能超过10个");
        } else {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }
}
