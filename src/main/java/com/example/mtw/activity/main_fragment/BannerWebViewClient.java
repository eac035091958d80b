/*
 * Intercepts link navigation in the banner detail web view. On any link it loads the same fixed
 * video iframe as inline HTML into the activity's web view. It then returns the default client's
 * decision for the original URL.
 */
package com.example.mtw.activity.main_fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BannerWebViewClient extends WebViewClient {
	
	final Banner_Detail_Activity activity;
	
	BannerWebViewClient(Banner_Detail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String s = "<iframe frameborder=\"0\" width=\"640\" height=\"498\" src=\"http://v.qq.com/iframe/player.html?vid=m017548akue&tiny=0&auto=0\" allowfullscreen></iframe>";
		activity.webView_detail.loadData(s, "text/html", "UTF-8");
		return super.shouldOverrideUrlLoading(view, url);
	}

}
