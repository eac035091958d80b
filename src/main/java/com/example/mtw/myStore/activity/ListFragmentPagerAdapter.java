/*
 * Feeds the ViewPager of Activity_LiebianHongbao_List straight from the activity's list_fragment,
 * so page count and page order follow that list.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ListFragmentPagerAdapter extends FragmentPagerAdapter {

    final Activity_LiebianHongbao_List activity;

    ListFragmentPagerAdapter(Activity_LiebianHongbao_List act, FragmentManager arg0) {
        super(arg0);
        activity = act;
    }

    @Override
    public Fragment getItem(int arg0) {

        // Position arg0 indexes list_fragment directly; FragmentPagerAdapter asks for it only when
        // that page has no fragment yet.
        return activity.list_fragment.get(arg0);
    }

    @Override
    public int getCount() {
        return activity.list_fragment.size();
    }
}
