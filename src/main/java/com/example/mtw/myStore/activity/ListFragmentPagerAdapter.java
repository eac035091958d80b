package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.as;

class ListFragmentPagerAdapter extends as {

    final Activity_LiebianHongbao_List activity;

    ListFragmentPagerAdapter(Activity_LiebianHongbao_List act, ae arg0) {
        super(arg0);
        activity = act;
    }

    @Override
    public Fragment getItem(int arg0) {

        // Page count and order follow activity.list_fragment. Each position returns the fragment
        // held there.
        return activity.list_fragment.get(arg0);
    }

    @Override
    public int getCount() {
        return activity.list_fragment.size();
    }
}
