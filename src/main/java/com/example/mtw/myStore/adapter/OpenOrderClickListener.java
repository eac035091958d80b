/*
 * Tapping a group-launch row opens Activity_TuanGouZhongChou_Order for that launch, passing the
 * step's id as the extra launchId. Unlike the state label, it starts the screen directly, with no
 * network request first.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_TuanGouZhongChou_Order;
import com.example.mtw.myStore.bean.ActivityStep;

class OpenOrderClickListener implements View.OnClickListener {
    final GroupLaunchAdapter adapter;
    final ActivityStep listBean;

    OpenOrderClickListener(GroupLaunchAdapter adapter, ActivityStep listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, Activity_TuanGouZhongChou_Order.class).putExtra("launchId", listBean.getId()));
    }
}
