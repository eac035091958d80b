/*
 * Pages through a fixed list of fragments and takes each page's title from a parallel array at the
 * same index.
 */
package com.example.mtw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> data;
	private String []mTitles;
	public TitledFragmentPagerAdapter(FragmentManager fm,List<Fragment> data,String []mTitles) {
		super(fm);
		this.data = data;
		this.mTitles=mTitles;
	}

	@Override
	public int getCount() {
		// This returns the list size, so an empty list gives no pages.
		return data.size()!=0?data.size():0;
	}

	@Override
	public Fragment getItem(int position) {
		return data.get(position);
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs at least getCount entries, or this throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
