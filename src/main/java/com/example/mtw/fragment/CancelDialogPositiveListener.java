/*
 * On the dialog's positive button, cancels order id with an empty reason and type 1, without
 * asking for a reason.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.dialog.OnPositiveClickListener;

class CancelDialogPositiveListener implements OnPositiveClickListener {
    final Order_Hotrab_Fragment fragment;
    final int id;

    CancelDialogPositiveListener(Order_Hotrab_Fragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onPositiveClick() {
        fragment.cancelOrder("", id, 1);
    }
}
