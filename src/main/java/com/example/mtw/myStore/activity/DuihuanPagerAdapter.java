/*
 * Feeds the Duihuan activity's list_fragment to a ViewPager, so the page count and each page's
 * fragment come straight from that list, in list order.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DuihuanPagerAdapter extends FragmentPagerAdapter {

	final Activitys_Duihuan_Activity activity;

	public DuihuanPagerAdapter(Activitys_Duihuan_Activity activity, 
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.list_fragment.size();
	}

	@Override
	public Fragment getItem(int position) {

		//取指定位置的Fragment
		return activity.list_fragment.get(position);
	}
}
