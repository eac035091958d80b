/*
 * Positive button of the recharge result dialog. It reaches the activity through
 * RechargeResultListener and dismisses goumaijinbi_xuanzhefangshi_Dialog and customDialog where
 * they are non-null, then the result dialog.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class RechargeResultPositiveListener implements OnSinglePositiveClickListener {
    final RechargeResultListener listener;
    final SingleButtonDialog dialog;

    RechargeResultPositiveListener(RechargeResultListener listener, SingleButtonDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        if (listener.activity.goumaijinbi_xuanzhefangshi_Dialog != null)
            listener.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
        if (listener.activity.customDialog != null)
            listener.activity.customDialog.dismiss();
        // Unlike PayResultPositiveListener, this listener also closes the dialog that holds it,
        // which is why the dialog is passed in.
        dialog.dismiss();
    }
}
