/*
 * Forwards a tap on a followed store's cancel button to the adapter's CancelStoreListener, with
 * the item id and the position it had at bind time. The listener is looked up on each click, and
 * with none set the tap does nothing.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.FollowedStoreItem;

class CancelStoreClickListener implements android.view.View.OnClickListener {
    final AttentionStoreAdapter adapter;
    final FollowedStoreItem resEntity;
    final int position;

    @Override
    public void onClick(View view) {
        if(adapter.onCacelStoreListener != null)
            adapter.onCacelStoreListener.cancelStore(resEntity.getId(), position);
    }

    CancelStoreClickListener(AttentionStoreAdapter adapter, FollowedStoreItem followedstoreitem, int i) {
        this.adapter = adapter;
        resEntity = followedstoreitem;
        position = i;
    }
}
