/*
 * Handles a feedback row's send button. If the editor holds non-blank text after trimming, it
 * closes the editor and sends the text as a follow-up. Otherwise it only shows a toast asking for
 * content.
 */
package com.example.mtw.adapter;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.bean.Feedback;

class FeedbackSendClickListener implements View.OnClickListener {
    final FeedbackAdapter feedbackAdapter;
    final Feedback feedback;
    final Object holder;
    final FeedbackReplyAdapter replyAdapter;

    FeedbackSendClickListener(FeedbackAdapter feedbackAdapter, Object holder, Feedback feedback, FeedbackReplyAdapter replyAdapter) {
        this.feedbackAdapter = feedbackAdapter;
        this.holder = holder;
        this.feedback = feedback;
        this.replyAdapter = replyAdapter;
    }

    @Override
    public void onClick(View v) {
        // The text must be read before setEditextGone runs, because that call clears the field.
        String content = ((FeedbackViewHolder) holder).et_complain_freeback.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            feedbackAdapter.setEditextGone(((FeedbackViewHolder) holder));
            feedbackAdapter.sendFeedBack(feedback.getID(), content, replyAdapter, feedback);
        } else {
            // In this case the editor stays open and nothing is sent.
            feedbackAdapter.Toast("请填写追问内容");
        }
    }
}
