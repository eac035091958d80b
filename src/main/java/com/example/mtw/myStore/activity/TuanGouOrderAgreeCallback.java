/*
 * Item button callback for the group-order list. Both the agree and the disagree buttons pass the
 * row position and state to downStoreBrandActivity, so the activity can tell them apart only
 * through the arguments the adapter supplies.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.adapter.OnItemButtonClickListener;

class TuanGouOrderAgreeCallback implements OnItemButtonClickListener {
    final Activity_TuanGouZhongChou_Order_List activity;

    TuanGouOrderAgreeCallback(Activity_TuanGouZhongChou_Order_List acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onAgree(int position, int state) {
        activity.downStoreBrandActivity(position, state);
    }

    @Override
    public void ondisAgree(int position, int state) {
        activity.downStoreBrandActivity(position, state);
    }
}
