/*
 * Volley error listener for XiaoFeiProduct_Activity's requests that toasts a network failure and
 * clears the loading flag.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class XiaoFeiProductErrorListener implements Response.ErrorListener{

    final XiaoFeiProduct_Activity activity;

    XiaoFeiProductErrorListener(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastManager.showToast("网络连接失败，请稍后再试");
        // Clearing isLoading lets XiaoFeiProductScrollListener start another page request after
        // this failure.
        activity.isLoading = false;
    }
}
