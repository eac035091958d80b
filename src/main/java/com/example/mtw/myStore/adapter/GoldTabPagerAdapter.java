/*
 * Pager adapter over a given list of fragments with four fixed tab titles. Titles are picked by
 * position, so the list must hold at most four fragments, in tab order.
 */
package com.example.mtw.myStore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class GoldTabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<Fragment> data;
	private String[] mTitles = { "金币充值", "赠送金币", "兑换活动", "金币换钱" };

	public GoldTabPagerAdapter(FragmentManager fm, List<Fragment> data) {
		super(fm);
		this.data = data;

	}

	@Override
	public int getCount() {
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
