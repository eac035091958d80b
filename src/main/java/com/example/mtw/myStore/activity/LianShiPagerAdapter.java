/*
 * Backs a ViewPager with the LianShi screen's fragmentList, so the pages are that list's fragments
 * in order.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 和VewPager配合的适配器实现多页面切换*/
class LianShiPagerAdapter extends FragmentPagerAdapter {

	final Activity_YingXiao_LianShi activity;
	
	public LianShiPagerAdapter(Activity_YingXiao_LianShi activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Read each time the pager asks, so it follows the list's current size.
		return activity.fragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragmentList.get(position);
	}

}
