/*
 * Handles the details button on the gift success dialog. It does the same dismissals as the
 * recharge button: it closes customDialog and the gift dialog and clears customDialog. It then
 * opens Activity_JinBiDetail from the activity.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.OnNegativeClickListener;

class ViewDetailClickListener implements OnNegativeClickListener {
    final GiftSuccessResponseListener parent;

    ViewDetailClickListener(GiftSuccessResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNegativeClick() {
        this.parent.activity.customDialog.dismiss();
        this.parent.activity.zengsongjinbi_Dialog.dismiss();
        this.parent.activity.customDialog = null;
        this.parent.activity.startActivity(new Intent(this.parent.activity, Activity_JinBiDetail.class));
    }
}
