/*
 * Builds three swipe menu items for each member row: details on gray, send SMS on pink and send
 * gold coins on light pink. Each item is 100dp wide with a white title and no icon. Their order
 * gives the indexes 0, 1 and 2 that the menu click listener switches on.
 */
package com.example.mtw.myStore.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

class VipShuimianMenuCreator implements SwipeMenuCreator {
    final VIP_Center_Shuimian_Fragment fragment;

    VipShuimianMenuCreator(VIP_Center_Shuimian_Fragment vip_Center_Shuimian_fragment) {
        this.fragment = vip_Center_Shuimian_fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(this.fragment.getActivity());
        item.setBackground(R.color.colorGray);
        // DensityUtil turns 100dp into pixels for the current screen density, so the width scales
        // across devices.
        item.setWidth(DensityUtil.dip2px(this.fragment.context, 100.0f));
        // -1 is the ARGB int 0xFFFFFFFF, which is white.
        item.setTitleColor(-1);
        item.setTitle("详情");
        item.setTitleSize(28);
        menu.addMenuItem(item);
        item = new SwipeMenuItem(this.fragment.getActivity());
        item.setBackground(R.color.colorPink);
        item.setWidth(DensityUtil.dip2px(this.fragment.getActivity(), 100.0f));
        item.setTitleColor(-1);
        item.setTitle("发短信");
        item.setTitleSize(28);
        menu.addMenuItem(item);
        item = new SwipeMenuItem(this.fragment.getActivity());
        item.setBackground(R.color.colorPinkLight);
        item.setWidth(DensityUtil.dip2px(this.fragment.getActivity(), 100.0f));
        item.setTitleColor(-1);
        item.setTitle("送金币");
        item.setTitleSize(28);
        menu.addMenuItem(item);
    }
}
