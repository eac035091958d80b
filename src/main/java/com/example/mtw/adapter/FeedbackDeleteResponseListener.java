/*
 * Handles the server's reply to a feedback delete. Code "00" counts as success. On success it
 * shows a confirmation toast, removes the entry from the adapter's list, refreshes the list and
 * notifies deleteRefreshUi if one is set. Any other code shows the server's msg text.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.Feedback;

import org.json.JSONObject;

class FeedbackDeleteResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Feedback feedback;
    final FeedbackAdapter feedbackAdapter;

    FeedbackDeleteResponseListener(FeedbackAdapter feedbackAdapter, Feedback feedback) {
        this.feedbackAdapter = feedbackAdapter;
        this.feedback = feedback;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (response.optString("code").equals("00")) {
            feedbackAdapter.Toast("删除成功");
            // Removes the Feedback object that was captured when the delete was requested, not an
            // item found by position, so shifts in the list cannot remove the wrong item.
            feedbackAdapter.listData.remove(feedback);
            feedbackAdapter.notifyDataSetChanged();
            if (feedbackAdapter.deleteRefreshUi != null) {
                feedbackAdapter.deleteRefreshUi.Deleteed();
            }
        } else {
            feedbackAdapter.Toast(response.optString("msg"));
        }
    }
}
