/*
 * Receives taps on the swipe-menu items of Fragment_Youhuiquan. It returns false for every
 * position and index and takes no action.
 */
package com.example.mtw.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

    class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final Fragment_Youhuiquan fragment;

    SwipeMenuItemClickListener(Fragment_Youhuiquan fragment_Youhuiquan) {
        fragment = fragment_Youhuiquan;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        return false;
    }

}
