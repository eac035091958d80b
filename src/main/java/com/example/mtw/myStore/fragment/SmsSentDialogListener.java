/*
 * Positive-button handler of the SMS result dialog. It dismisses the dialog held by the receiver's
 * fragment.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class SmsSentDialogListener implements OnSinglePositiveClickListener {
    final SmsSentReceiver receiver;

    SmsSentDialogListener(SmsSentReceiver smsSentReceiver) {
        this.receiver = smsSentReceiver;
    }

    @Override
    public void onPositiveClick() {
        this.receiver.fragment.dialog.dismiss();
    }
}
