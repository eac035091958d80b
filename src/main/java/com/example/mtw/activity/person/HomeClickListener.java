/*
 * Opens MainActivity from DuihuanJinbi_Activity when the home control is clicked.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

import com.example.mtw.MainActivity;

class HomeClickListener implements View.OnClickListener {
    final DuihuanJinbi_Activity activity;

    HomeClickListener(DuihuanJinbi_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No flags are set and this activity is not finished, so it stays on the back stack.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
