package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.ScoreResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

/**
 * Shows the gold balance and appends records to the list.
 */
class JinbiResponseListener implements Response.Listener<String> {
    final JinbiActivity jinbiActivity;

    JinbiResponseListener(JinbiActivity jinbiActivity) {
        this.jinbiActivity = jinbiActivity;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        Gson ngson = new Gson();
        ScoreResponse candyListResponse = ngson.fromJson(response, ScoreResponse.class);
        // The balance is set before the status check, so it updates even when status is nonzero,
        // provided the reply carries a result.
        // If the score has a fraction, the cast drops it (12.7 shows as 12).
        if (candyListResponse.getRes() != null) {
            int point = (int) candyListResponse.getRes().getScore();
            jinbiActivity.jinbi_count.setText(point + "");
        }
        if (ResponseParser.parseSatus(response) == 0) {
            jinbiActivity.data.addAll(candyListResponse.getRes().getList());
            jinbiActivity.adapter.notifyDataSetChanged();
        }
    }
}
