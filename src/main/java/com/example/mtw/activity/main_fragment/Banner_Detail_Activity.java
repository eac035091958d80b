/*
 * Shows a banner's detail page in a web view, with a back button that closes the screen and the
 * close icon hidden. The page URL comes from the "url" intent extra. Link navigation is handed to
 * BannerWebViewClient, and the page is reloaded whenever the screen pauses.
 */
package com.example.mtw.activity.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;

public class Banner_Detail_Activity extends AppCompatActivity implements View.OnClickListener {

	WebView webView_detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banner_detail_activity);
		getSupportActionBar().hide();
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("详情");
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
		iv_close.setVisibility(View.INVISIBLE);
		webView_detail = (WebView) findViewById(R.id.webView_detail);
		String s = "<iframe frameborder=\"0\" width=\"640\" height=\"498\" src=\"http://v.qq.com/iframe/player.html?vid=m017548akue&tiny=0&auto=0\" allowfullscreen></iframe>";
		// This inline iframe load is followed at once by loadUrl, which replaces it with the page
		// named in the intent.
		webView_detail.loadData(s, "text/html", "UTF-8");
		// JavaScript is switched on before loadUrl, so the intent's page runs with it from its
		// first load.
		webView_detail.getSettings().setJavaScriptEnabled(true);
		webView_detail.loadUrl(url);
		// The client is set after loading starts. From here on, clicked links go through
		// BannerWebViewClient.
		webView_detail.setWebViewClient(new BannerWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onPause() {
		// Reloading on pause restarts the current page, so any content playing in it starts over.
		webView_detail.reload();
		super.onPause();
	}

}
