/*
 * On any Volley error for the product page, puts the activity into its error state through
 * SetError and shows a network-error toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class ProductDetailErrorListener implements com.android.volley.Response.ErrorListener {
    final Product_Detail_verynew_Activity activity;

    ProductDetailErrorListener(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.SetError();
        ToastManager.showToast("网络加载异常，请稍后再试");
    }
}
