/*
 * Runnable comparing the text's line count with a limit: above it, the expand icon is shown and
 * the click listener bound; otherwise the icon is hidden.
 */
package com.example.mtw.customview;

import android.view.View;

import com.example.mtw.R;

class MoreTextLineCheckTask implements Runnable {
    final MoreTextView moreTextView;
    final int line;

    MoreTextLineCheckTask(MoreTextView moreTextView, int line) {
        this.moreTextView = moreTextView;
        this.line = line;
    }

    @Override
    public void run() {
        // Needs a finished layout, since getLineCount is 0 before one exists.
        if (moreTextView.contentView.getLineCount() > line) {
            moreTextView.expandView.setImageResource(R.drawable.text_ic_expand);
            moreTextView.expandView.setVisibility(View.VISIBLE);
            moreTextView.bindListener();
        } else {
            moreTextView.expandView.setVisibility(View.GONE);
        }
    }
}
