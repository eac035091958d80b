/*
 * Handles one page of the Activity_ProductManager product list. On "00" the page is parsed with
 * Gson into activity.bean and appended to activity.data, and the adapter is then told to redraw.
 * Other codes log out, go to BusyErrorHandler, or show msg. Rows are only appended here, so
 * clearing the list for a refresh has to happen before the request.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ProductListResponse;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

/** 商品列表响应处理 */
class ProductListResponseListener implements Response.Listener<JSONObject> {

    final Activity_ProductManager activity;

    ProductListResponseListener(Activity_ProductManager activity1){
        activity = activity1;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Both flags are reset on every reply, success or failure; an empty page of results then
        // stops further page requests.
        activity.isLoading = false;
        activity.isCanLoadMore = true;
        String code = response.optString("code");
        String message = response.optString("msg");
        // Setting the empty view here means tv_empty_hint only appears after the first reply, not
        // while the first page is still loading.
        activity.gv_productList.setEmptyView(activity.tv_empty_hint);
        if (code.equals("00")) {
            Gson gson = new Gson();
            activity.bean = gson.fromJson(response.toString(), ProductListResponse.class);
            activity.data.addAll(activity.bean.getList());
            activity.isCanLoadMore = !activity.bean.getList().isEmpty();
            activity.adapter.notifyDataSetChanged();
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(message);
        }  else if (code.equals("NotLoggedIn")){
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")){
            UserAccount.getInstance().onLogout();
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
