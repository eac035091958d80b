/*
 * Parses the score reply with Gson and shows the score, cut to an int, in MyGold_Activity's gold
 * count view; e.g. 12.9 displays as 12.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.ScoreResponse;
import com.google.gson.Gson;

class GoldScoreListener implements Response.Listener<String> {
    final MyGold_Activity activity;

    GoldScoreListener(MyGold_Activity myGold_Activity) {
        this.activity = myGold_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        ScoreResponse sb = new Gson().fromJson(response, ScoreResponse.class);
        // A missing res or a score of exactly 0 leaves the text view as it was.
        if (sb.getRes() != null && sb.getRes().getScore() != 0.0d) {
            this.activity.tv_goldCount.setText("" + (int) sb.getRes().getScore());
        }
    }
}
