/*
 * Smoothly scrolls OverflowExchange_Activity's mSv back to its top, (0, 0), when the view it is
 * attached to is clicked.
 */
package com.example.mtw.fragment;

import android.view.View;

class OverflowExchangeScrollTopListener implements View.OnClickListener {
    OverflowExchange_Activity activity;

    OverflowExchangeScrollTopListener(OverflowExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSv.smoothScrollTo(0, 0);
    }
}
