/*
 * Keeps two tab headers in Youhuiquan_Activity in step with a ViewPager. When page 0 or 1 is
 * selected, that header's child 0 text and child 1 background take the primary colour. The other
 * header's text becomes c333333 and its child 1 becomes white. Other positions change nothing, and
 * the scroll callbacks are empty.
 */
package com.example.mtw.activity.person;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.mtw.R;

class YouhuiquanPageChangeListener implements ViewPager.OnPageChangeListener {
    final Youhuiquan_Activity activity;

    YouhuiquanPageChangeListener(Youhuiquan_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                ((TextView) activity.ll_y_weishiyong.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.ll_y_weishiyong.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                ((TextView) activity.ll_y_yiguoqi.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
                activity.ll_y_yiguoqi.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                break;
            case 1:
                ((TextView) activity.ll_y_weishiyong.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
                activity.ll_y_weishiyong.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                ((TextView) activity.ll_y_yiguoqi.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.ll_y_yiguoqi.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                break;

        }
    }
}
