package com.example.mtw.myStore.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the help page inside the screen's WebView instead of opening a browser.
 */
class PageWebViewClient extends WebViewClient {

    final GongZhong_Answer_Activity activity;

    PageWebViewClient(GongZhong_Answer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
