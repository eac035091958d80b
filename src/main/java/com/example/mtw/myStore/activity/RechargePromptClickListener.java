/*
 * Button handler for the zero-balance prompt from HuodongStartResponseListener. It dismisses that
 * dialog and then opens Activity_Jinbiyewu, reaching the activity through the parent listener's
 * package-visible field.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class RechargePromptClickListener implements OnSinglePositiveClickListener {
    private final HuodongStartResponseListener parent;
    private final SingleButtonDialog singleButtonDialog;

    RechargePromptClickListener(HuodongStartResponseListener parent,
                                SingleButtonDialog singleButtonDialog) {
        this.parent = parent;
        this.singleButtonDialog = singleButtonDialog;
    }

    @Override
    public void onPositiveClick() {
        singleButtonDialog.dismiss();
        parent.activity.startActivity(new Intent(parent.activity,
                Activity_Jinbiyewu.class));
    }
}
