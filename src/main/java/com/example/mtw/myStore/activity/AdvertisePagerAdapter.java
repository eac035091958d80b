package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.as;

/**
 * Serves the pages held in activity.fragments.
 */
class AdvertisePagerAdapter extends as {
    final Activity_Huodong_Advertise activity;

    AdvertisePagerAdapter(Activity_Huodong_Advertise activity, ae fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every element of activity.fragments must be a Fragment, or this cast fails.
        return (Fragment) activity.fragments.get(position);
    }
}
