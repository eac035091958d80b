package com.example.mtw.myStore.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;

/**
 * Installed once only one entry remains.
 */
class EmptyMenuCreator implements SwipeMenuCreator {

    final MenuItemClickListener listener;

    EmptyMenuCreator(MenuItemClickListener menuitemclicklistener) {
        listener = menuitemclicklistener;
    }

    @Override
    public void create(SwipeMenu menu) {
        // Adds no items, so the swipe menu stays empty
    }
}
