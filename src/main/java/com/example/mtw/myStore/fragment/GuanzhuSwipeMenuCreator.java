/*
 * Builds the swipe menu revealed on each member row: a single button in the primary colour with a
 * white title.
 */
package com.example.mtw.myStore.fragment;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

class GuanzhuSwipeMenuCreator implements SwipeMenuCreator {
    private final VIP_Center_Guanzhu_Fragment fragment;

    GuanzhuSwipeMenuCreator(VIP_Center_Guanzhu_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item2 = new SwipeMenuItem(
                fragment.getActivity());
        item2.setBackground(R.color.colorPrimary);
        // 66 dp is converted to pixels for the current screen density, so the button keeps the
        // same physical width on every device.
        item2.setWidth(DensityUtil.dip2px(fragment.getActivity(), 66));
        item2.setTitleColor(Color.WHITE);
        item2.setTitle("送金币");
        item2.setTitleSize(32);
        menu.addMenuItem(item2);
    }
}
