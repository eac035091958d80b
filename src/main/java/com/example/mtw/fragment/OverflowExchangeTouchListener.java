/*
 * Requests the next page of OverflowExchange_Activity's list when a drag reaches the bottom. On
 * ACTION_MOVE it adds the view's scrollY and height and compares the sum with the measured height
 * of mSv's first child. At or past that height, it toasts the last-page message once isCanLoadMore
 * is false. Otherwise it bumps currentPage and calls downData with beginJinbi and endJinbi.
 */
package com.example.mtw.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.util.ToastManager;

class OverflowExchangeTouchListener implements View.OnTouchListener {
    OverflowExchange_Activity activity;

    OverflowExchangeTouchListener(OverflowExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // Example: scrollY 900 plus height 1100 gives 2000, which counts as the bottom for
                // a child 2000 tall or less.
                int viewHeight = v.getScrollY() + v.getHeight();

                int scrViewHeight = activity.mSv.getChildAt(0).getMeasuredHeight();

                if (viewHeight >= scrViewHeight) {

                    if (activity.isCanLoadMore) {
                        activity.isCanLoading = true;
                    } else {
                        ToastManager.showToast("已经是最后一页");
                        break;
                    }

                    // isLoading blocks repeat requests while the drag continues.
                    // OverflowExchangeOrderListener clears it when any reply arrives.
                    if (activity.isCanLoading && !activity.isLoading) {
                        activity.isCanLoading = true;
                        activity.isLoading = true;
                        activity.currentPage += 1;
                        activity.downData(activity.beginJinbi, activity.endJinbi, activity.currentPage);
                    }
                }

                break;

            default:
                break;
        }

        return false;
    }
}
