/*
 * Builds the swipe menu for each ended activity row. It has one red delete item, 70dp wide and
 * converted to pixels by DensityUtil, with a white title and an icon, and it becomes the index 0
 * handled by LiebianEndMenuClickListener.
 */
package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

class LiebianEndMenuCreator implements SwipeMenuCreator {
    final Activity_Liebian_EndFragment fragment;

    LiebianEndMenuCreator(Activity_Liebian_EndFragment activity_Liebian_EndFragment) {
        this.fragment = activity_Liebian_EndFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(this.fragment.getActivity());
        item.setBackground(R.color.colorRed);
        item.setWidth(DensityUtil.dip2px(this.fragment.getActivity(), 70.0f));
        // -1 is the ARGB int 0xFFFFFFFF, which is white.
        item.setTitleColor(-1);
        item.setTitle("删除");
        item.setIcon(R.mipmap.ico_cehua_delete);
        item.setTitleSize(28);
        menu.addMenuItem(item);
    }
}
