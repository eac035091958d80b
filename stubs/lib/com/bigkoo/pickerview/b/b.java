// Stand-in for the Android-PickerView library, modified fork (com.bigkoo.pickerview): small working replacement written from the app's calls.
// b.b is the short name the app uses for listener.OnItemSelectedListener.
package com.bigkoo.pickerview.b;

/** Called when a wheel comes to rest on a new item. */
public interface b {
    void onItemSelected(int index);
}
