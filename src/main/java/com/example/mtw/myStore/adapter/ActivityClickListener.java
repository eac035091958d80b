/*
 * Opens the detail screen for one reward-list entry when its row view is tapped, launching
 * Activitys_Detail_Activity from the adapter's context. The entry travels in a Bundle under the
 * key "entity"; putSerializable compiles only because ListBean is Serializable.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mtw.myStore.activity.Activitys_Detail_Activity;
import com.example.mtw.myStore.bean.Huodong_AllList_Bean;

class ActivityClickListener implements View.OnClickListener {
    final ActivityRewardListAdapter adapter;
    final Huodong_AllList_Bean.ListBean resEntity;

    ActivityClickListener(ActivityRewardListAdapter adapter, Huodong_AllList_Bean.ListBean resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(adapter.context, Activitys_Detail_Activity.class);
        Bundle mbBundle = new Bundle();
        mbBundle.putSerializable("entity", resEntity);
        mIntent.putExtras(mbBundle);
        adapter.context.startActivity(mIntent);
    }
}
