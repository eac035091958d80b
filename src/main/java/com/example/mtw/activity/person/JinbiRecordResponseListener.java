/*
 * Updates the JinbiRecord screen from a reply. It shows the score when the reply has a result,
 * clears isLoading so the touch listener may page again, and on status 0 appends the reply's rows
 * to the adapter data.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.ScoreResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class JinbiRecordResponseListener implements Response.Listener<String> {
    final JinbiRecord_Activity jinbiRecordActivity;

    JinbiRecordResponseListener(JinbiRecord_Activity jinbiRecordActivity) {
        this.jinbiRecordActivity = jinbiRecordActivity;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        Gson ngson = new Gson();
        ScoreResponse candyListResponse = ngson.fromJson(response, ScoreResponse.class);
        if (candyListResponse.getRes() != null) {
            // The cast drops any fractional part, so a score of 99.5 shows as 99.
            int point = (int) candyListResponse.getRes().getScore();
            jinbiRecordActivity.tv_jinbi_Count.setText(point + "");
        }
        // isLoading is cleared even on a nonzero status, so a failed page does not block later
        // loads.
        jinbiRecordActivity.isLoading = false;
        if (ResponseParser.parseSatus(response) == 0) {
            jinbiRecordActivity.data.addAll(candyListResponse.getRes().getList());
            jinbiRecordActivity.adapter.notifyDataSetChanged();
        }
    }
}
