/*
 * Tapping a row's state label asks GroupLaunchAdapter to fetch that launch by its id; the detail
 * screen opens only after the response arrives.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.ActivityStep;

class GroupLaunchClickListener implements View.OnClickListener {
    final GroupLaunchAdapter adapter;
    final ActivityStep listBean;

    GroupLaunchClickListener(GroupLaunchAdapter adapter, ActivityStep listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        adapter.downBrandGrouponLauch(listBean.getId());
    }
}
