/*
 * Pager adapter whose pages are whatever fragments the Activity_Huodong_Advertise holds in its
 * fragments list.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class AdvertisePagerAdapter extends FragmentPagerAdapter {
    final Activity_Huodong_Advertise activity;

    AdvertisePagerAdapter(Activity_Huodong_Advertise activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count tracks the live list, so pages added to it show up after the adapter is
        // notified.
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each element of the list must be a Fragment, or this cast throws ClassCastException.
        return (Fragment) activity.fragments.get(position);
    }
}
