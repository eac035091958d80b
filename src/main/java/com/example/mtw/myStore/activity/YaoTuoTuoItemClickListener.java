/*
 * Opens K_Activity for a tapped row, passing the row's ActivityBean id as the "activityId" extra.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.bean.ActivityBean;

class YaoTuoTuoItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_YaoTuoTuo activity;

    YaoTuoTuoItemClickListener(Activity_YaoTuoTuo acitvity) {
        this.activity = acitvity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter position i indexes listData directly, so no header rows may shift the
        // positions.
        int activityid = ((ActivityBean) activity.listData.get(i)).getId();
        activity.startActivity(new Intent(activity, K_Activity.class).putExtra("activityId", activityid));
    }
}
