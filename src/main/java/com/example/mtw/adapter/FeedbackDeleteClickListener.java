/*
 * Handles the feedback row's left button, which has two roles chosen by its current label. "删除"
 * sends a delete request for the bound entry. "取消" closes the editor. Any other label does
 * nothing.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.Feedback;

class FeedbackDeleteClickListener implements View.OnClickListener {
    final Object holder;
    final Feedback feedback;
    final FeedbackAdapter feedbackAdapter;

    FeedbackDeleteClickListener(FeedbackAdapter feedbackAdapter, Object holder, Feedback feedback) {
        this.feedbackAdapter = feedbackAdapter;
        this.holder = holder;
        this.feedback = feedback;
    }

    @Override
    public void onClick(View v) {
        if (((FeedbackViewHolder) holder).tv_complain_delete.getText().toString().equals("删除")) {
            feedbackAdapter.FeedbackDelete(feedback.getID(), feedback);
        } else if (((FeedbackViewHolder) holder).tv_complain_delete.getText().toString().equals("取消")) {
            feedbackAdapter.statue = -1;
            feedbackAdapter.setEditextGone(((FeedbackViewHolder) holder));
        }
    }
}
