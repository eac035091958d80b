/*
 * Switches the Duihuan screen's ViewPager when the radio selection changes: the first button shows
 * page 0 and the second shows page 1; any other id does nothing.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class DuihuanCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	final Activitys_Duihuan_Activity activity;
	
	public DuihuanCheckedChangeListener(Activitys_Duihuan_Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		//根据选中的显示不同的界面
		switch (checkedId) {
		case R.id.radiobutton_duihuan:		//导航条切换到第一个页面
			// Passing false jumps straight to the page, without the smooth-scroll animation.
			activity.   my_ViewPager.setCurrentItem(0,false);
			break;
		case R.id.radiobutton_yiduihuan:	//导航条切换到第二个页面
			activity.    my_ViewPager.setCurrentItem(1,false);
			break;
		}
	}

}
