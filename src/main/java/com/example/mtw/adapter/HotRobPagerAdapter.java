package com.example.mtw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one per fragment of the given list, in list order (no titles: the hosts
 * draw their own tab bars).
 */
public class HotRobPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> data;

	public HotRobPagerAdapter(FragmentManager fm, List<Fragment> data) {
		super(fm);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Fragment getItem(int position) {
		return data.get(position);
	}
}
