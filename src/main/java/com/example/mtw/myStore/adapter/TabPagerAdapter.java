/*
 * Serves a fixed list of fragments as pager pages. Titles come from a three-entry array, so titles
 * exist only for positions 0 to 2.
 */
package com.example.mtw.myStore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private List<Fragment> data;
	private String[] mTitles = { "关注会员", "活跃会员", "睡眠会员" };
	public TabPagerAdapter(FragmentManager fm,
			List<Fragment> data) {
		super(fm);
		this.data = data;
	}

	@Override
	public int getCount() {
		// This gives data.size() either way, and an empty list yields zero pages.
		return data.size() != 0 ? data.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		return data.get(position);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles[position];
	}
}
