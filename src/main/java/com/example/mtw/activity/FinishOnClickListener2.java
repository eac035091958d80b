/*
 * Closes the settlement activity whichever dialog button index triggered it.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * Finish settlement dialog button click listener
 */
class FinishOnClickListener2 implements DialogInterface.OnClickListener {
    final Settlement_Order_Activity activity;

    FinishOnClickListener2(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
