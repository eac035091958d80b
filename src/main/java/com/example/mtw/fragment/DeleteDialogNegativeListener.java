/*
 * Closes the fragment's delete-order dialog when its negative button is pressed and sends no
 * request.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.dialog.OnNegativeClickListener;

class DeleteDialogNegativeListener implements OnNegativeClickListener {
    final Order_Hotrab_Fragment fragment;

    DeleteDialogNegativeListener(Order_Hotrab_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegativeClick() {
        fragment.deleteDialog.dismiss();
    }
}
