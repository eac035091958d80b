/*
 * Reorders the product's pictures when a grid item is dragged from one slot to another. The static
 * bitmapList in Activity_Chanpin_Add is shifted by adjacent swaps, and the activity's picture
 * adapter is then refreshed.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.OnChangeListener;

import java.util.Collections;

class ImageOrderChangeListener implements OnChangeListener {
    final Activity_Chanpin_Add activity;

    ImageOrderChangeListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(int fromPosition, int toPosition) {
        // the last item is never moved, nor is anything moved onto it
        if (fromPosition != Activity_Chanpin_Add.bitmapList.size() - 1 && toPosition != Activity_Chanpin_Add.bitmapList.size() - 1) {
            // Example: with [A,B,C,+], moving 0 to 2 swaps to [B,A,C,+] and then [B,C,A,+], so A
            // lands at index 2 and B and C each shift left one place.
            Object data = Activity_Chanpin_Add.bitmapList.get(fromPosition);
            // Equal positions skip both loops and leave the order unchanged.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(Activity_Chanpin_Add.bitmapList, i, i + 1);
                }
            } else if (fromPosition > toPosition) {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(Activity_Chanpin_Add.bitmapList, i, i - 1);
                }
            }
            Activity_Chanpin_Add.bitmapList.set(toPosition, data);
            activity.add_picture_adapter.notifyDataSetChanged();
        }
    }
}
