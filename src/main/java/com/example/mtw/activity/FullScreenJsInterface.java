/*
 * Object exposed to page JavaScript. Its annotated playing method lets the page switch
 * HelpPlaying_Activity to full screen.
 */
package com.example.mtw.activity;

import android.webkit.JavascriptInterface;

class FullScreenJsInterface {
    private final HelpPlaying_Activity activity;

    FullScreenJsInterface(HelpPlaying_Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void playing() {
        activity.fullScreen();
    }
}
