/*
 * On a network error for the fragment's request, shows a busy toast and stops the refresh spinner;
 * isLoading is not touched.
 */
package com.example.mtw.fragment;

import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class MainErrorListener implements com.android.volley.Response.ErrorListener {
    final Main_Fragment fragment;

    MainErrorListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastManager.showToast("系统繁忙，请稍后再试");
        fragment.swipe_refresh.setRefreshing(false);
    }
}
