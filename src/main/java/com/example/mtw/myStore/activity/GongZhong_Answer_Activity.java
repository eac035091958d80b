/*
 * Shows a web page in a WebView: the help-center list by default, or the page given by a "url"
 * intent extra. loadView sets zoom, a wide viewport, no caching and JavaScript, clears cached
 * data, exposes a WebSourceBridge to page scripts as local_obj and loads the page. The share
 * button sends the WebView's current URL, with titledetail as title and text and, as the image,
 * the logo URL saved under "logo" in the "config" preferences.
 */
package com.example.mtw.myStore.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

public class GongZhong_Answer_Activity extends AutoLayoutActivity implements View.OnClickListener {
    private WebView webView_detail;
    TextView tv_title;
    private ImageView title_more;
    /**
     * Used as the share title and text; this class never assigns it, so it is null unless another
     * class sets it.
     */
    public String titledetail;
    private String url = "https://mob.shop.example/HelpCenter/list/wx_help";
    private String imageurl;
    private SharedPreferences sp;

    private void initView() {
        webView_detail = (WebView) findViewById(R.id.webView_detail);
        tv_title = (TextView) findViewById(R.id.title);
        title_more = (ImageView) findViewById(R.id.title_more);
        title_more.setVisibility(View.VISIBLE);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    private void loadView() {
        title_more.setImageResource(R.mipmap.ico_share);
        WebSettings webSettings = webView_detail.getSettings();
        // LOAD_NO_CACHE, together with the clear calls below, makes each visit fetch the page from
        // the network again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置使用缓存的策略


        webSettings.setDisplayZoomControls(true);//是否展示默认的屏幕放大缩小控件
        webSettings.setSupportZoom(true);//支持预览比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setJavaScriptEnabled(true);
        webView_detail.clearCache(true); // 清除缓存
        webView_detail.clearHistory(); // 清除历史
        webView_detail.clearFormData(); // 清除表单数据

        WebSourceBridge webSourceBridge = new WebSourceBridge(this);
        // Added before loadUrl, so scripts on the first page already see local_obj.
        webView_detail.addJavascriptInterface(webSourceBridge, "local_obj");
        webView_detail.setWebViewClient(new PageWebViewClient(this));//自定义WebViewClient
        getCacheDir().delete();
        webView_detail.loadUrl(url);

        WebTitleClient webTitleClient = new WebTitleClient(this);
        webView_detail.setWebChromeClient(webTitleClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.gongzhonganswerlayout);
        sp = getSharedPreferences("config", MODE_PRIVATE);
        imageurl = sp.getString("logo", "");
        // An article of the public account comes with its own page.
        if (getIntent().getStringExtra("url") != null) url = getIntent().getStringExtra("url");
        initView();
        // initView must run before loadView, which uses webView_detail and title_more.
        loadView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // getUrl gives the page shown now, which may differ from url after navigation
                // inside the WebView.
                ShareDialog.toShare(GongZhong_Answer_Activity.this, titledetail,
                        webView_detail.getUrl(), titledetail,
                        new UMImage(GongZhong_Answer_Activity.this,imageurl));
                break;
        }
    }
}
