/*
 * Serves pager pages straight from the host activity's list_fragment, so page count and order
 * follow that list at each call.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;

/**
 * 适配器
 */
class ActivitysPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{

	ActivitysPagerAdapter(final Activity_Brand_Activitys activitys,android.support.v4.app.FragmentManager fragmentManager){
		super(fragmentManager);
		this.activitys = activitys;
	}
	private final Activity_Brand_Activitys activitys;

	@Override
	public int getCount() {
		// Read live, so changes to the list show only after the adapter is told to refresh.
		return activitys.list_fragment.size();
	}

	@Override
	public Fragment getItem(int position) {
		return activitys.list_fragment.get(position);
	}

}
