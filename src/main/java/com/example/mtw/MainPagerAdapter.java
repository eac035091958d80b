/*
 * Feeds the pager from MainActivity's fragments list, so the page count and order follow that list
 * directly.
 */
package com.example.mtw;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;

	MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return this.activity.fragments.get(arg0);
	}

}
