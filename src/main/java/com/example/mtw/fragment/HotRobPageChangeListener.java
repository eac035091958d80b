/*
 * Keeps the two tab headers of HotRob_Activity in step with its ViewPager. Selecting page 0
 * highlights ll_hotrob_leibie, and selecting page 1 highlights ll_hotrob_yugao. Each header is a
 * LinearLayout whose child 0 is a TextView and whose child 1 is an indicator view, which the casts
 * and getChildAt calls depend on.
 */
package com.example.mtw.fragment;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.mtw.R;

    class HotRobPageChangeListener implements ViewPager.OnPageChangeListener {
        final HotRob_Activity activity;

        HotRobPageChangeListener(HotRob_Activity hotRob_Activity) {
            activity = hotRob_Activity;
        }

        /**
         * Scroll-state and offset changes are ignored, so the headers change only when a page is
         * selected.
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The selected tab gets colorPrimary for both its text and its indicator. The other
            // tab gets c333333 text and a colorWhite indicator. Each case sets all four views, so
            // no earlier state is left behind.
            switch (position) {
                case 0:
                    ((TextView) activity.ll_hotrob_leibie.getChildAt(0))
                            .setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    activity.ll_hotrob_leibie.getChildAt(1)
                            .setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                    ((TextView) activity.ll_hotrob_yugao.getChildAt(0))
                            .setTextColor(activity.getResources().getColor(R.color.c333333));
                    activity.ll_hotrob_yugao.getChildAt(1)
                            .setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                    break;
                case 1:
                    ((TextView) activity.ll_hotrob_leibie.getChildAt(0))
                            .setTextColor(activity.getResources().getColor(R.color.c333333));
                    activity.ll_hotrob_leibie.getChildAt(1)
                            .setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                    ((TextView) activity.ll_hotrob_yugao.getChildAt(0))
                            .setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    activity.ll_hotrob_yugao.getChildAt(1)
                            .setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                    break;

                // Any position other than 0 or 1 leaves both headers as they were.
                default:
                    break;
            }
        }
    }
