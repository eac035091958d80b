/*
 * Returning true from onGroupClick tells ExpandableListView the click is consumed, so its default
 * expand or collapse never runs and the group stays as it is.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.ExpandableListView;

/** 禁用组点击*/
class GroupClickDisabledListener implements ExpandableListView.OnGroupClickListener {

    final Activity_LieBianHongBao_K_Activity activity;

    GroupClickDisabledListener(Activity_LieBianHongBao_K_Activity act){
        activity = act;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
