/*
 * Handles the server's reply to a follow-up question. On code "00", it builds the new reply
 * locally, hides the keyboard and appends the reply to the row's nested list, without reloading
 * from the server. Any other code shows the server's msg text.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.mtw.activity.Complain_Activity;
import com.example.mtw.bean.Feedback;
import com.example.mtw.bean.FeedbackReply;

import org.json.JSONObject;

class FeedbackSendResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final String content;
    final Feedback bean;
    final FeedbackReplyAdapter questionSecondAdapter;
    final FeedbackAdapter feedbackAdapter;

    FeedbackSendResponseListener(FeedbackAdapter feedbackAdapter, Feedback bean, String content, FeedbackReplyAdapter questionSecondAdapter) {
        this.feedbackAdapter = feedbackAdapter;
        this.bean = bean;
        this.content = content;
        this.questionSecondAdapter = questionSecondAdapter;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (response.optString("code").equals("00")) {
            feedbackAdapter.Toast("发送成功");
            FeedbackReply feedbackReplyBean = new FeedbackReply();
            // The local reply takes the date of the parent feedback entry, not the time it was
            // sent. Type 2 makes FeedbackReplyAdapter render it with the follow-up prefix.
            feedbackReplyBean.setDate(bean.getDate());
            feedbackReplyBean.setContent(content.trim());
            feedbackReplyBean.setType(2);

            // The cast requires the adapter to have been created with a Complain_Activity context;
            // any other context throws ClassCastException here.
            View focus = ((Complain_Activity) feedbackAdapter.context).getCurrentFocus();
            // The keyboard is hidden only when some view in the window has focus.
            if (focus != null) feedbackAdapter.manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Appends to the same list object the nested adapter was built over, so the refresh on
            // the next line is enough to show the new reply.
            bean.getReplyList().add(feedbackReplyBean);
            questionSecondAdapter.notifyDataSetChanged();
        } else {
            feedbackAdapter.Toast(response.optString("msg"));
        }
    }
}
