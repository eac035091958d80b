/*
 * Chrome client that lets the default onReceivedTitle run, then stores each page title the web
 * view reports in activity.titledetail and shows it in tv_title.
 */
package com.example.mtw.myStore.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebTitleClient extends WebChromeClient {
    final GongZhong_Answer_Activity activity;

    WebTitleClient(GongZhong_Answer_Activity paramGongZhong_Answer_Activity) {
        activity = paramGongZhong_Answer_Activity;
    }

    @Override
    public void onReceivedTitle(WebView paramWebView, String paramString) {
        super.onReceivedTitle(paramWebView, paramString);
        activity.titledetail = paramString;
        activity.tv_title.setText(paramString);
    }
}
