/*
 * Volley success listener that refreshes XiaoFeiProductList_Activity. On "00" it replaces listData
 * with the parsed StoreProductsResponse list and notifies the adapter. NotLoggedIn and
 * StoreNotAvailable log the user out, and any other code shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.StoreProductsResponse;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class XiaoFeiProductListResponse implements Response.Listener<JSONObject> {

    final XiaoFeiProductList_Activity activity;

    XiaoFeiProductListResponse(XiaoFeiProductList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            // The whole list is replaced on every reply, with no paging, unlike
            // XiaoFeiProductPageResponse.
            activity.listData.clear();
            Gson gson = new Gson();
            StoreProductsResponse r = gson.fromJson(response.toString(),StoreProductsResponse.class);
            activity.listData.addAll(r.getList());
            // The adapter must be notified because listData is changed in place.
            activity.xiaoFeiProductAdapter.notifyDataSetChanged();
        }else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        }  else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        }  else {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }
}
