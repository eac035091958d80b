/*
 * Watches moves on the home scroll view. Once the bottom of its content is reached, it either
 * shows the no-more footer or starts loading the next recommended page.
 */
package com.example.mtw.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.R;

class LoadMoreTouchListener implements View.OnTouchListener {
    final Main_Fragment fragment;

    LoadMoreTouchListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // Bottom test: a scrollY of 1200 plus a view height of 800 reaches a content child
                // 2000 pixels tall.
                if (v.getScrollY() + v.getHeight() >= fragment.main_scrollView.getChildAt(0).getMeasuredHeight()) {
                    // 判断底部加载提示条可见状态
                    fragment.isCanLoading = true;
                    // When isCanLoadMore is false (it is set after a page comes back empty), the
                    // footer is shown and no request is sent.
                    if (!fragment.isCanLoadMore) {
                        fragment.view.findViewById(R.id.tv_footer).setVisibility(View.VISIBLE);
                    } else {
                        fragment.view.findViewById(R.id.tv_footer).setVisibility(View.GONE);

                        if (fragment.isCanLoading) {
                            // isLoading stops repeated move events from requesting the same page
                            // twice; the response listeners reset it.
                            if (!fragment.isLoading) {
                                // 加载数据
                                fragment.isCanLoading = true;
                                fragment.isLoading = true;
                                fragment.currentPage++;
                                fragment.getTuijianData();
                            }
                        }
                    }
                }

                break;

            default:
                break;
        }
        // Returning false lets the scroll view still handle the touch.
        return false;
    }
}
