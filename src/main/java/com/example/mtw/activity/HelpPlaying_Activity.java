package com.example.mtw.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 帮助视频播放. Plays the help video whose embed code comes in the "url" extra; the page's
 * full-screen button calls back through the "local_obj" JavaScript bridge.
 */
public class HelpPlaying_Activity extends AutoLayoutActivity implements View.OnClickListener {
    Dialog waitdialog;
    View xCustomView;
    WebChromeClient.CustomViewCallback xCustomViewCallback;
    WebView webView;
    private FrameLayout video_fullView;
    private VideoChromeClient chromeClient;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpplaying_activity);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("帮助视频");
        video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
        webView = (WebView) findViewById(R.id.webView_help);

        waitdialog = new WaitingDialog(this).setHint("视频加载中");
        waitdialog.setOnCancelListener(new FinishOnCancelListener(this));
        waitdialog.show();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new HelpWebViewClient(this));
        chromeClient = new VideoChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.addJavascriptInterface(new FullScreenJsInterface(this), "local_obj");
        // The "url" extra is the entry's video field, the player's embed code: the player page is
        // its quoted src, as the list's share button reads it.
        String[] embed = getIntent().getStringExtra("url").split("\"");
        webView.loadUrl(embed[embed.length - 2]);
    }

    /**
     * 全屏播放: turns the screen between portrait and landscape and shows the video view the
     * chrome client has received over the page.
     */
    final void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (xCustomView != null) {
            if (xCustomView.getParent() == null) {
                video_fullView.removeAllViews();
                video_fullView.addView(xCustomView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            xCustomView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves the full-screen video, then closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && xCustomView != null) {
            chromeClient.onHideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        waitdialog.dismiss();
        webView.destroy();
        super.onDestroy();
    }
}
