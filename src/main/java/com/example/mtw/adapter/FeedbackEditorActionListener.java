/*
 * Lets the keyboard send a follow-up question from a feedback row's editor. It follows the same
 * path as the send button: check the trimmed text, send it, then close the editor.
 */
package com.example.mtw.adapter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.mtw.bean.Feedback;

class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    final Object holder;
    final Feedback bean;
    final FeedbackAdapter feedbackAdapter;
    final FeedbackReplyAdapter replyAdapter;

    FeedbackEditorActionListener(FeedbackAdapter feedbackAdapter, Object holder, Feedback bean, FeedbackReplyAdapter replyAdapter) {
        this.feedbackAdapter = feedbackAdapter;
        this.holder = holder;
        this.bean = bean;
        this.replyAdapter = replyAdapter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Triggers on the IME send action, or on any key event whose key code is Enter. Other
        // editor actions fall through to false.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String send = ((FeedbackViewHolder) holder).et_complain_freeback.getText().toString().trim();
            // Empty or whitespace-only text only shows a toast. Returning true still consumes the
            // action, so the editor stays open with its text.
            if (TextUtils.isEmpty(send)) { feedbackAdapter.Toast("请填写追问内容"); return true; }
            // The text is sent before setEditextGone runs, because setEditextGone clears the field
            // that the text was read from.
            feedbackAdapter.sendFeedBack(bean.getID(), send, replyAdapter, bean);
            feedbackAdapter.setEditextGone(((FeedbackViewHolder) holder));
            return true;
        }
        // Returning false leaves actions this listener does not handle to the system's default
        // behaviour.
        return false;
    }
}
