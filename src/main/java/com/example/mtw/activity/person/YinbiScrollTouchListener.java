/*
 * Pages the record list inside scroll_yinbi from touch moves. When the visible bottom reaches the
 * measured height of the scroll view's first child, it either shows the end footer or hides it and
 * calls downRecord for the next page. It returns false, so the view still handles the touch.
 */
package com.example.mtw.activity.person;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.R;

class YinbiScrollTouchListener implements View.OnTouchListener {
    final YinbiActivity activity;

    YinbiScrollTouchListener(YinbiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Scrolled to the bottom of the content
                if (v.getScrollY() + v.getHeight() >= activity.scroll_yinbi.getChildAt(0).getMeasuredHeight()) {
                    // This is set to true just before it is tested, so the check below depends
                    // only on isLoading.
                    activity.isCanLoading = true;
                    if (!activity.isCanLoadMore)
                        activity.findViewById(R.id.tv_footer).setVisibility(View.VISIBLE);
                    else {
                        activity.findViewById(R.id.tv_footer).setVisibility(View.GONE);
                        // isLoading stops every move event from bumping pageIndex;
                        // YinbiRecordSuccessListener or a network error clears it.
                        if (activity.isCanLoading && !activity.isLoading) {
                            activity.isLoading = true;
                            activity.pageIndex++;
                            activity.downRecord();
                        }
                    }
                }
                break;
        }
        return false;
    }
}
