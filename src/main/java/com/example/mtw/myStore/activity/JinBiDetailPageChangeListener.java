/*
 * Page-change listener for Activity_JinBiDetail. When a page is selected, it calls onFirstShow on
 * that page's JinBidetail_Fragment unless the fragment's isShowed flag is already set.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.view.ViewPager;

import com.example.mtw.myStore.fragment.JinBidetail_Fragment;

class JinBiDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final Activity_JinBiDetail activity;

    JinBiDetailPageChangeListener(Activity_JinBiDetail detail) {
        this.activity = detail;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // The item returned by the adapter must be a JinBidetail_Fragment, or this cast fails.
        JinBidetail_Fragment fragment = (JinBidetail_Fragment) activity.adapter.getItem(arg0);
        if(!fragment.isShowed){
            fragment.onFirstShow();
        }
    }
}
