// Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview): small working replacement written from the app's calls.
package com.baoyz.swipemenulistview;

/** Fills the menu shown behind each row. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
