/*
 * Closes Order_Normal_Fragment's delete confirmation dialog when its negative button is pressed,
 * without sending any request.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.dialog.OnNegativeClickListener;

/**
 * Closes the delete dialog of Order_Normal_Fragment.
 */
class OrderNormalDeleteNegativeListener implements OnNegativeClickListener {
    final Order_Normal_Fragment fragment;

    OrderNormalDeleteNegativeListener(Order_Normal_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegativeClick() {
        fragment.deleteDialog.dismiss();
    }
}
