/*
 * Keeps the two tab headers ll_shouhou_shengqing and ll_shouhou_finish in step with the selected
 * ViewPager page. Page 0 highlights the first header and page 1 the second. Highlighting works by
 * recolouring each header's text and underline.
 */
package com.example.mtw.activity.person;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * viewPager页面的改变
 */
class ShouhouPageChangeListener implements ViewPager.OnPageChangeListener {
    final Shouhou_Activity activity;

    ShouhouPageChangeListener(Shouhou_Activity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll-state changes are ignored; only a page selection recolours the
     * headers.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Only pages 0 and 1 are handled. Any other index leaves both headers unchanged, so adding
        // a page means adding a case.
        switch (arg0) {
            case 0: {
                ((TextView) activity.ll_shouhou_shengqing.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.ll_shouhou_shengqing.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));

                ((TextView) activity.ll_shouhou_finish.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorBlack));
                activity.ll_shouhou_finish.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                break;
            }

            case 1: {
                ((TextView) activity.ll_shouhou_shengqing.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorBlack));
                activity.ll_shouhou_shengqing.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));

                ((TextView) activity.ll_shouhou_finish.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.ll_shouhou_finish.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                break;
            }
        }
    }
}
