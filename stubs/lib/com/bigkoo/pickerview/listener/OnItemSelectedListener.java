// Stand-in for the Android-PickerView library, modified fork (com.bigkoo.pickerview): small working replacement written from the app's calls.
package com.bigkoo.pickerview.listener;

/** Called when a wheel comes to rest on a new item. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
