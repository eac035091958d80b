/*
 * Holds the date and text views of one reply row, for FeedbackReplyAdapter to fill.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class FeedbackReplyViewHolder {
    final FeedbackReplyAdapter replyAdapter;
    TextView tv_complain_second_date;
    TextView tv_revert;

    FeedbackReplyViewHolder(FeedbackReplyAdapter replyAdapter) {
        this.replyAdapter = replyAdapter;
    }
}
