/*
 * Calls GouwucheFragment.deleteCartSomeOne when the dialog button it is set on is clicked. The
 * which argument is never checked, so any button it is attached to deletes.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class CartDeleteDialogListener implements DialogInterface.OnClickListener {
    private final GouwucheFragment fragment;

    CartDeleteDialogListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteCartSomeOne();
    }
}
