/*
 * On the dialog's negative button, restarts shake detection in the host activity, which must be
 * Shake_Gif_Acitivity for the cast, and hides the choice panel.
 */
package com.example.mtw.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.example.mtw.activity.Shake_Gif_Acitivity;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final AwardLetter_Fragment fragment;

    NegativeClickListener(AwardLetter_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Shake_Gif_Acitivity) fragment.getActivity()).startshakelistener();
        fragment.fl_choose.setVisibility(View.GONE);
    }
}
