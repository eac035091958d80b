package com.example.mtw.myStore.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final StoreYaoToToAddActivity activity;

    MenuItemClickListener(StoreYaoToToAddActivity storeyaototoaddactivity) {
        activity = storeyaototoaddactivity;
    }

    @Override
    public boolean onMenuItemClick(int i, SwipeMenu menu, int j) {
        // i is the row position; that entry is removed.
        activity.list.remove(i);
        activity.adapter.notifyDataSetChanged();
        // With one entry left, swap in an empty menu so it can no longer be deleted
        if (activity.list.size() == 1) {
            activity.listview.setMenuCreator(new EmptyMenuCreator(this));
            // The adapter is set again so the new creator takes effect.
            activity.listview.setAdapter(activity.adapter);
        }
        // false lets the list close the open menu.
        return false;
    }
}
