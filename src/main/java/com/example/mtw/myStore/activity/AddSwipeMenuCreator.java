/*
 * Implements the swipe-menu creator callback for the YaoTuoTuo add screen and keeps a reference to
 * that activity; create leaves the menu it receives unchanged.
 */
package com.example.mtw.myStore.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;

class AddSwipeMenuCreator implements  SwipeMenuCreator {

	final Activity_YaoTuoTuo_Add activity;
	
	public AddSwipeMenuCreator(
			Activity_YaoTuoTuo_Add activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		
	}

}
