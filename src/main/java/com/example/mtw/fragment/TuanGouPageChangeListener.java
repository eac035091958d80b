/*
 * Keeps the dot row ll_container in step with the image pager of
 * TuanGouZhongChou_Detail_Fragment_0, enabling the new page's dot and disabling the one saved in
 * mPreviousPos.
 */
package com.example.mtw.fragment;

import android.support.v4.view.ViewPager;

class TuanGouPageChangeListener implements ViewPager.OnPageChangeListener {
    TuanGouZhongChou_Detail_Fragment_0 fragment;

    TuanGouPageChangeListener(TuanGouZhongChou_Detail_Fragment_0 Fragment) {
        fragment = Fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The pager is endless, so the page is wrapped onto the dots, one per image.
        position = position % fragment.ll_container.getChildCount();
        fragment.ll_container.getChildAt(position).setEnabled(true);
        fragment.ll_container.getChildAt(fragment.mPreviousPos).setEnabled(false);
        fragment.mPreviousPos = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
