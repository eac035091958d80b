/*
 * Handles WebView custom video views for HelpPlaying_Activity. The current view and its callback
 * live on the activity's xCustomView and xCustomViewCallback, so showing and hiding stay paired.
 * It supplies a loading view inflated once, refuses a second custom view while one is shown, and
 * on hide forces portrait and shows the WebView again.
 */
package com.example.mtw.activity;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;

import com.example.mtw.R;

public class VideoChromeClient extends WebChromeClient {

    private final HelpPlaying_Activity activity;
    private View xprogressvideo;
    /**
     * Starts at 1 until the first show records the activity's requested orientation. The
     * two-argument show passes this value on.
     */
    private int mOriginalOrientation = 1;

    public VideoChromeClient(HelpPlaying_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (xprogressvideo == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
        }
        return xprogressvideo;
    }

    @Override
    public void onHideCustomView() {
        if (activity.xCustomView == null)
            return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.xCustomView.setVisibility(View.GONE);
        // Cleared so that the next onShowCustomView is accepted rather than refused.
        activity.xCustomView = null;
        activity.xCustomViewCallback.onCustomViewHidden();
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation,
                                 CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);
        // If a view already exists then immediately terminate the new one
        if (activity.xCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        activity.xCustomView = view;
        activity.xCustomViewCallback = callback;
        mOriginalOrientation = activity.getRequestedOrientation();
        // The new view is hidden, and the orientation just read is re-requested unchanged.
        activity.xCustomView.setVisibility(View.INVISIBLE);
        activity.setRequestedOrientation(mOriginalOrientation);
    }

    // 视频播放全屏
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        onShowCustomView(view, mOriginalOrientation, callback);
        super.onShowCustomView(view, callback);
    }
}
