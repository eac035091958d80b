/*
 * Records the window's visible area into outRect once, before the first draw, so FenleiAdapter can
 * size its rows.
 */
package com.example.mtw.fragment;

import android.view.ViewTreeObserver;

// 获取可用高度
class FenleiPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FenLei_Fragemt fragment;

    FenleiPreDrawListener(FenLei_Fragemt fenLei_Fragemt) {
        fragment = fenLei_Fragemt;
    }

    @Override
    public boolean onPreDraw() {
        if (!fragment.isMeasured) {
            fragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(fragment.outRect);
            // isMeasured stops later pre-draw passes from measuring again.
            fragment.isMeasured = true;

        }
        // Returning true lets every drawing pass go ahead.
        return true;
    }

}
