/*
 * Lets the web view grow to its full content height by measuring with a very large AT_MOST height,
 * shifted to fit the MeasureSpec size field.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SelfWebView extends WebView {

    public SelfWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
