/*
 * Sends the prize the user picked to the host activity once the dialog button is pressed, then
 * hides the choice panel; yaoJiangDrawLog and size must already be set on the fragment.
 */
package com.example.mtw.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.example.mtw.activity.Shake_Gif_Acitivity;

/**
 * Submits the chosen prize of AwardLetter_Fragment.
 */
class AwardLetterPrizeClickListener implements DialogInterface.OnClickListener {
    final AwardLetter_Fragment fragment;

    AwardLetterPrizeClickListener(AwardLetter_Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getActivity() is cast, so the fragment must be hosted by Shake_Gif_Acitivity; fragment.size
     * is the index into the draw log list whose id is submitted.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        ((Shake_Gif_Acitivity) fragment.getActivity()).GetChoosePrize(
                fragment.yaoJiangDrawLog.getPrizeDrawLogList().get(fragment.size).getId());

        fragment.fl_choose.setVisibility(View.GONE);
    }
}
