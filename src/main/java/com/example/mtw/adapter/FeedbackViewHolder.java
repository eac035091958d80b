/*
 * Caches the views of one feedback row. FeedbackAdapter's bindViewData and its listener classes
 * cast the Object holder back to this type, to switch the row between read mode and edit mode and
 * to read the typed text.
 */
package com.example.mtw.adapter;

import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.customview.SelfListView;

class FeedbackViewHolder {
    final FeedbackAdapter feedbackAdapter;
    EditText et_complain_freeback;
    TextView tv_complain_date;
    SelfListView lv_complain_answer;
    TextView tv_complain_status;
    TextView tv_complain_delete;
    TextView tv_complain_question;
    TextView tv_complain_send;
    TextView tv_complain_answer;
    private TextView tv_complain_cancel;

    FeedbackViewHolder(FeedbackAdapter feedbackAdapter) {
        this.feedbackAdapter = feedbackAdapter;
    }
}
