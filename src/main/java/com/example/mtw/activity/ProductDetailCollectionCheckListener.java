/*
 * Sets the product page's initial favourite state from the server's collection check.
 */
package com.example.mtw.activity;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ProductDetailCollectionCheckListener implements com.android.volley.Response.Listener<JSONObject> {
    final Product_Detail_verynew_Activity activity;

    ProductDetailCollectionCheckListener(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        // optInt returns 0 when "isCollection" is missing or not numeric, and the branch below
        // treats 0 as not collected.
        int is = jsonObject.optInt("isCollection");
        if (code.equals("00")) {
            // A value of 1 selects the collected view; any other value selects shoucang.
            if (is == 1) {
                activity.view_yishoucang();
            } else {
                activity.shoucang();
            }
        } else if ("99".equals(code)) {
            BusyErrorHandler.code99(jsonObject.optString("msg"));
        } else if (code.equals("NotLoggedIn")) {
            // A "NotLoggedIn" reply only shows a toast; the user is not sent to the login screen
            // here.
            ToastManager.showToast("收藏失败，请重新登录");
        } else {
            ToastManager.showToast(jsonObject.optString("msg"));
        }
    }
}
