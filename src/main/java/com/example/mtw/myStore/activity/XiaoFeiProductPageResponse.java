/*
 * Volley success listener for one page of XiaoFeiProduct_Activity's product list. It always clears
 * isLoading, and after a failed page it steps pageIndex back so the next scroll asks for that page
 * again. On "00" it appends the page, first clearing the list on page 1. An empty page sets
 * isCanLoadMore false, which makes the scroll listener show the last-page toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.bean.ExchangeProductPage;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class XiaoFeiProductPageResponse implements Response.Listener<JSONObject>{

    final XiaoFeiProduct_Activity activity;

    XiaoFeiProductPageResponse(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        activity.isLoading = false;
        String code = response.optString("code");
        // For example, if scrolling raised pageIndex to 3 and the reply fails, it drops back to 2;
        // page 1 is never decremented.
        if (!code.equals("00") && activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        if (code.equals("00")) {
            if(activity.pageIndex==1){
                activity.listData.clear();
            }
            Gson gson = new Gson();
            ExchangeProductPage r = gson.fromJson(response.toString(),ExchangeProductPage.class);
            // The end is detected only by an empty page, so one more request is made after the
            // last page that has items.
            if (r.getList().size() > 0) {
                activity.isCanLoadMore = true;
            } else {
                activity.isCanLoadMore = false;
            }
            activity.listData.addAll(r.getList());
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
