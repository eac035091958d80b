/*
 * Follows the bound store on a long press by passing its ID to BesideStoreAdapter.guanzhuStore.
 * Returning true consumes the event, so no regular click fires after it.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.NearbyStore;

class BesideStoreLongClickListener implements View.OnLongClickListener {
    final BesideStoreAdapter adapter;
    final NearbyStore resEntity;

    @Override
    public boolean onLongClick(View view) {
        adapter.guanzhuStore(resEntity.getID());
        return true;
    }

    BesideStoreLongClickListener(BesideStoreAdapter adapter, NearbyStore nearbystore) {
        this.adapter = adapter;
        resEntity = nearbystore;
    }
}
