/*
 * Closes the cancel-reason dialog of Order_NoPay_Fragment without sending anything.
 */
package com.example.mtw.fragment;

import android.view.View;

/**
 * Closes the cancel dialog of Order_NoPay_Fragment.
 */
class OrderNoPayDismissListener implements View.OnClickListener {
    final Order_NoPay_Fragment fragment;

    OrderNoPayDismissListener(Order_NoPay_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
