/*
 * Smoothly scrolls SumExchange_Activity's mSv back to its top, (0, 0), when the attached view is
 * clicked.
 */
package com.example.mtw.fragment;

import android.view.View;

class SumExchangeScrollTopListener implements View.OnClickListener {
    SumExchange_Activity activity;

    SumExchangeScrollTopListener(SumExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSv.smoothScrollTo(0, 0);
    }
}
