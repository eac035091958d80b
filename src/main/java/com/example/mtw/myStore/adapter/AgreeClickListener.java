/*
 * Forwards an agree tap on a group-launch row to the adapter's item-button callback, passing the
 * row's id and state code 3.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.ActivityStep;

class AgreeClickListener implements View.OnClickListener {
    final GroupLaunchAdapter adapter;
    final ActivityStep listBean;

    AgreeClickListener(GroupLaunchAdapter adapter, ActivityStep listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        // With no callback registered, the tap is silently ignored.
        if (adapter.onItemButtonClickListener != null) {
            adapter.onItemButtonClickListener.onAgree(listBean.getId(), 3);
        }
    }
}
