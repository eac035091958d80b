/*
 * Moves the highlight among Order_Activity's seven order tabs as the ViewPager changes page. Pages
 * 0 to 6 map, in order, to ll_orderAll, ll_orderNoPay, ll_orderNoDeliver, ll_orderNoShouhuo,
 * ll_orderYushou, ll_orderZhongchou and ll_orderHotrob. In each container, child 0 holds the label
 * and child 1 is the underline view. activity.PrePosition is the shared state that records which
 * tab is currently highlighted.
 */
package com.example.mtw.activity.person;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mtw.R;

class OrderTabPageChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * The activity's tab containers and PrePosition are read, and PrePosition is written, on every
	 * page selection.
	 */
	private final Order_Activity activity;

	OrderTabPageChangeListener(Order_Activity activity) {
		this.activity = activity;
	}

	/**
	 * Drag state and scroll offsets are ignored; the highlight changes only when a page is
	 * selected.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// First the tab saved in PrePosition is reset to c333333 text and a white underline. A
		// value outside 0 to 6 matches no case and nothing is reset. Example: moving from page 2
		// to page 5 resets ll_orderNoDeliver here.
		switch (activity.PrePosition) {
			case 0:
				((TextView) activity.ll_orderAll.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
				activity.ll_orderAll.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
				break;
			// In tab 1, child 0 is itself a ViewGroup whose first child is the label, one level
			// deeper than the other tabs; a layout that breaks this nesting makes the cast throw
			// ClassCastException.
			case 1:
				((TextView) ((ViewGroup) activity.ll_orderNoPay.getChildAt(0)).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
				activity.ll_orderNoPay.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
				break;
			case 2:
				((TextView) activity.ll_orderNoDeliver.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
				activity.ll_orderNoDeliver.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
				break;
			case 3:
				((TextView) activity.ll_orderNoShouhuo.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
				activity.ll_orderNoShouhuo.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
				break;
			case 4:
				((TextView) activity.ll_orderYushou.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
				activity.ll_orderYushou.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
				break;
			case 5:
				((TextView) activity.ll_orderZhongchou.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
				activity.ll_orderZhongchou.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
				break;
			case 6:
				((TextView) activity.ll_orderHotrob.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c333333));
				activity.ll_orderHotrob.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
				break;
		}
		// The new tab is colored after the reset, so reselecting the page that is already
		// highlighted leaves it highlighted. A position outside 0 to 6 leaves no tab highlighted
		// but is still stored below.
		switch (position) {
			case 0:
				((TextView) activity.ll_orderAll.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				activity.ll_orderAll.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
				break;
			// Same extra nesting as in the reset for tab 1.
			case 1:
				((TextView) ((ViewGroup) activity.ll_orderNoPay.getChildAt(0)).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				activity.ll_orderNoPay.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
				break;
			case 2:
				((TextView) activity.ll_orderNoDeliver.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				activity.ll_orderNoDeliver.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
				break;
			case 3:
				((TextView) activity.ll_orderNoShouhuo.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				activity.ll_orderNoShouhuo.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
				break;
			case 4:
				((TextView) activity.ll_orderYushou.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				activity.ll_orderYushou.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
				break;
			case 5:
				((TextView) activity.ll_orderZhongchou.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				activity.ll_orderZhongchou.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
				break;
			case 6:
				((TextView) activity.ll_orderHotrob.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				activity.ll_orderHotrob.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
				break;
		}
		// Saved last, so the next selection resets this tab.
		activity.PrePosition = position;

	}
}
