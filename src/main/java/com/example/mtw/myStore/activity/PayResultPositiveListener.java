/*
 * Positive button of the Alipay success dialog. It reaches the activity through the handler and
 * dismisses goumaijinbi_xuanzhefangshi_Dialog and customDialog where they are non-null. It does
 * not dismiss the success dialog itself.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class PayResultPositiveListener implements OnSinglePositiveClickListener {
    final PayResultHandler2 handler;

    PayResultPositiveListener(PayResultHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onPositiveClick() {
        if (handler.activity.goumaijinbi_xuanzhefangshi_Dialog != null)
            handler.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
        if (handler.activity.customDialog != null)
            handler.activity.customDialog.dismiss();
    }
}
