package com.example.mtw.myStore.fragment;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

/**
 * Builds three swipe actions per row in this order: details, in-store consumption, send coins.
 * SwipeMenuListView reports a click by this index, so reordering changes which action runs.
 */
class HuoyueMenuCreator implements SwipeMenuCreator {
    final VIP_Center_Huoyue_Fragment fragment;

    HuoyueMenuCreator(VIP_Center_Huoyue_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        // create "details" item
        SwipeMenuItem openItem = new SwipeMenuItem(fragment.getActivity());
        // set item background
        openItem.setBackground(R.color.colorGray);
        // set item width
        openItem.setWidth(DensityUtil.dip2px(fragment.getActivity(), 100));
        // set item title
        openItem.setTitleColor(Color.WHITE);
        openItem.setTitle("详情");
        // set item title fontsize
        openItem.setTitleSize(28);
        // add to menu
        menu.addMenuItem(openItem);

        // create "in-store consumption" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        // set item background
        deleteItem.setBackground(R.color.colorPink);
        // set item width
        deleteItem.setWidth(DensityUtil.dip2px(fragment.getActivity(), 100));
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setTitle("店内消费");
        deleteItem.setTitleSize(28);
        menu.addMenuItem(deleteItem);

        // The third action is added last, so a click on it reports index 2.
        SwipeMenuItem sentCoin = new SwipeMenuItem(fragment.getActivity());
        // set item background
        sentCoin.setBackground(R.color.colorPinkLight);
        // set item width
        sentCoin.setWidth(DensityUtil.dip2px(fragment.getActivity(), 100));
        // set item title
        sentCoin.setTitleColor(Color.WHITE);
        sentCoin.setTitle("送金币");
        // set item title fontsize
        sentCoin.setTitleSize(28);
        // add to menu
        menu.addMenuItem(sentCoin);
    }
}
