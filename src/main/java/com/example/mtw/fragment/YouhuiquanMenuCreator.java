/*
 * Adds a single delete item to each swipe menu of Fragment_Youhuiquan, with a colorPrimary
 * background, a white title and a width of 100 dp.
 */
package com.example.mtw.fragment;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

//创建添加滑动菜单
class YouhuiquanMenuCreator implements SwipeMenuCreator {
    final Fragment_Youhuiquan fragment;

    YouhuiquanMenuCreator(Fragment_Youhuiquan fragment_Youhuiquan) {
        fragment = fragment_Youhuiquan;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                fragment.getActivity());
        deleteItem.setBackground(R.color.colorPrimary);
        // dip2px converts the 100 dp into pixels for the current screen density, so the item keeps
        // the same physical width on every device.
        deleteItem.setWidth(DensityUtil.dip2px(fragment.getActivity(), 100));
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(36);
        menu.addMenuItem(deleteItem);
    }

}
