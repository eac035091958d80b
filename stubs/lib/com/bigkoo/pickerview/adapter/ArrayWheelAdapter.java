// Stand-in for the Android-PickerView library, modified fork (com.bigkoo.pickerview): small working replacement written from the app's calls.
package com.bigkoo.pickerview.adapter;

import java.util.ArrayList;

/** Wheel adapter over a list; it keeps the list itself, so refilling the list in place shows on the wheel. */
public class ArrayWheelAdapter<T> {
    private final ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getItemsCount() {
        return items.size();
    }
}
