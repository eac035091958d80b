/*
 * Shows a product description as HTML in a zoomable WebView, taking the markup from the
 * "description" string argument. Caching is disabled and the view's cache, history and form data
 * are cleared before loading.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.example.mtw.R;
import com.example.mtw.customview.SelfWebView;

public class TuanGouZhongChou_Detail_Fragment_1 extends Fragment {

    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tuangouzhongchou_detail_fragment_1, null, false);

        SelfWebView webView = (SelfWebView) view.findViewById(R.id.webView_detail);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSupportZoom(true); // 支持缩放



        webSettings.setUseWideViewPort(true);

        // Starts the page zoomed out, which fits wide HTML together with the wide viewport setting
        // above.
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        String description = getArguments().getString("description");
        //清除缓存
        getActivity().getCacheDir().delete();
        // With no "description" argument, nothing is loaded and the WebView stays blank.
        if ((description != null)) {
            // The charset is declared in the MIME type, so the encoding argument is left null.
            webView.loadData(description, "text/html; charset=UTF-8", null);

        }


        return view;
    }


}
