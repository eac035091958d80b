/*
 * Opens the reply editor on one feedback row. It records the row's position in the adapter's
 * statue, shows and focuses that row's editor, and then refreshes the list.
 */
package com.example.mtw.adapter;

import android.view.View;

class FeedbackAnswerClickListener implements View.OnClickListener {
    final int position;
    final Object holder;
    final FeedbackAdapter feedbackAdapter;

    FeedbackAnswerClickListener(FeedbackAdapter feedbackAdapter, int position, Object holder) {
        this.feedbackAdapter = feedbackAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        feedbackAdapter.statue = position;
        feedbackAdapter.setEditextViewVisible((FeedbackViewHolder) holder);
        ((FeedbackViewHolder) holder).et_complain_freeback.requestFocus();
        // The refresh rebinds every row from the new statue, which closes an editor that was open
        // on any other row.
        feedbackAdapter.notifyDataSetChanged();
    }
}
