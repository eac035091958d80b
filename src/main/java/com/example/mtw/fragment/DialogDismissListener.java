/*
 * Dismisses the fragment's order dialog on click, without sending any request.
 */
package com.example.mtw.fragment;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Order_Hotrab_Fragment fragment;

    DialogDismissListener(Order_Hotrab_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
