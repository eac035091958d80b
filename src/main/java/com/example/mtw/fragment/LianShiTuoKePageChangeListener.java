package com.example.mtw.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the indicator dots in ll_container in step with the pager. It needs one child per image.
 */
class LianShiTuoKePageChangeListener implements ViewPager.OnPageChangeListener {
	final LianShiTuoKe_Detail_Fragment_0 fragment;

	LianShiTuoKePageChangeListener(
			LianShiTuoKe_Detail_Fragment_0 lianShiTuoKe_Detail_Fragment_0) {
		this.fragment = lianShiTuoKe_Detail_Fragment_0;
	}

	/**
	 * Only page selection matters here.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// 页面selecter后会回调次方法

	@Override
	public void onPageSelected(int position) {
		// The pager is endless, so the page is wrapped onto the dots, one per image.
		position = position % fragment.ll_container.getChildCount();
		// 把ll容器中参入到position位置的点设置为可用
		fragment.ll_container.getChildAt(position).setEnabled(true);

		// 把原来的点设置为不可用
		fragment.ll_container.getChildAt(fragment.mPreviousPos).setEnabled(
				false);

		// This must be stored after both dots change. Otherwise the next selection would disable
		// the wrong dot.
		fragment.mPreviousPos = position;

	}

}
