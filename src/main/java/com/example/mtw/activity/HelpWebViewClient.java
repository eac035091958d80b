/*
 * Keeps link navigation inside HelpPlaying_Activity's WebView. When a page finishes, it dismisses
 * the waiting dialog and loads the string that VideoFullScreen.fullScreenByJs builds from that
 * page's URL.
 */
package com.example.mtw.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.mtw.util.VideoFullScreen;

public class HelpWebViewClient extends WebViewClient {
    private final HelpPlaying_Activity activity;

    public HelpWebViewClient(HelpPlaying_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 播放全屏
        super.onPageFinished(view, url);
        activity.waitdialog.dismiss();
        view.loadUrl(VideoFullScreen.fullScreenByJs(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
