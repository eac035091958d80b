/*
 * On every scroll of the product screen's observable scroll view, calls removeCallbacks on the
 * picture grid gv_picture_chanpin. The position arguments are ignored, so any scroll, however
 * small, triggers the call.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.ObservableScrollView;
import com.example.mtw.customview.OnScrollChangedListener;

class ScrollChangeListener implements OnScrollChangedListener {
    final Activity_Chanpin_Add activity;

    ScrollChangeListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(final ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        activity.gv_picture_chanpin.removeCallbacks();
    }
}
