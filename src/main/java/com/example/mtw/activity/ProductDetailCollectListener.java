/*
 * Handles the add-to-favourites reply. On success it shows a toast and switches the page to its
 * collected state; a reply saying the product is already collected only shows a toast.
 */
package com.example.mtw.activity;

import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ProductDetailCollectListener implements com.android.volley.Response.Listener<JSONObject> {
    final Product_Detail_verynew_Activity activity;

    ProductDetailCollectListener(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        String value = jsonObject.optString("code");
        if (value.equals("00")) {
            ToastManager.showToast("收藏成功");
            // view_yishoucang is the same call ProductDetailCollectionCheckListener makes when the
            // product is already collected.
            activity.view_yishoucang();
        } else if ("ProductHaveCollection".equals(value)) {
            ToastManager.showToast("已经收藏了该商品了");
        } else if ("99".equals(value)) {
        } else if (value.equals("NotLoggedIn")) {
        }
    }
}
