/*
 * Forwards a disagree tap on a group-launch row to the adapter's item-button callback, passing the
 * row's id and state code 4.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.ActivityStep;

class DisagreeClickListener implements View.OnClickListener {
    final GroupLaunchAdapter adapter;
    final ActivityStep listBean;

    DisagreeClickListener(GroupLaunchAdapter adapter, ActivityStep listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        // Ignored when no callback has been registered.
        if (adapter.onItemButtonClickListener != null) {
            adapter.onItemButtonClickListener.ondisAgree(listBean.getId(), 4);
        }
    }
}
