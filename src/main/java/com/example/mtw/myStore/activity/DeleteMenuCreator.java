/*
 * Builds the swipe menu for each row as one red delete item with white title text, an icon and a
 * title size of 32. Clicks on it are handled by MenuItemClickListener, which removes the row and
 * swaps in EmptyMenuCreator once one row remains.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.util.DensityUtil;

class DeleteMenuCreator implements SwipeMenuCreator {

    final StoreYaoToToAddActivity activity;

    DeleteMenuCreator(StoreYaoToToAddActivity storeyaototoaddactivity) {
        activity = storeyaototoaddactivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackground(R.color.colorRed);
        // The width of 100 dp is converted to pixels for the current screen density.
        deleteItem.setWidth(DensityUtil.dip2px(activity, 100.0F));
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setTitle("删除奖项 ");
        deleteItem.setIcon(R.mipmap.ico_cehua_delete);
        deleteItem.setTitleSize(32);
        menu.addMenuItem(deleteItem);
    }
}
