/*
 * Starts loading the next JinbiRecord page while the user drags at the bottom of the scroll view.
 * Being at the bottom means the scroll offset plus the visible height reaches the measured height
 * of the view's first child.
 */
package com.example.mtw.activity.person;

import android.view.MotionEvent;
import android.view.View;

class JinbiRecordTouchListener implements View.OnTouchListener {
    final JinbiRecord_Activity jinbiRecordActivity;

    JinbiRecordTouchListener(JinbiRecord_Activity jinbiRecordActivity) {
        this.jinbiRecordActivity = jinbiRecordActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                /**
                 * 当前滚动的y + 可见高度 >= 整体内容的高度时，开始加载更多数据
                 */
                if (v.getScrollY() + v.getHeight() >= jinbiRecordActivity.scrollView_jinbi.getChildAt(0)
                        .getMeasuredHeight()) {
                    jinbiRecordActivity.isCanLoading = true;
                    // Pages only when at least 15 rows are loaded and no load is running. For
                    // example, with 12 rows a drag at the bottom loads nothing.
                    if (jinbiRecordActivity.isCanLoading && !jinbiRecordActivity.isLoading && jinbiRecordActivity.data.size() >= 15) {
                        jinbiRecordActivity.isCanLoading = true;
                        jinbiRecordActivity.currentPage++;
                        jinbiRecordActivity.downData();
                    }
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls normally.
        return false;
    }
}
