/*
 * Smoothly scrolls the home page's scroll view back to its top when tapped.
 */
package com.example.mtw.fragment;

import android.view.View;

// 返回顶部
class ScrollToTopListener implements View.OnClickListener {
    final Main_Fragment fragment;

    ScrollToTopListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.main_scrollView.smoothScrollTo(0, 0);

    }
}
