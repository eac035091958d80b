/*
 * Positive button of the dialog shown after saving bank details. It closes ZhanghuYue_Activity's
 * singledialog and then its dialog, then calls getYue and getUserBank.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class SetPersonalBankDialogClickListener implements OnSinglePositiveClickListener {
    final SetPersonalBankResponseListener owner;

    SetPersonalBankDialogClickListener(SetPersonalBankResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick() {
        // Both dialogs are reached through the owner's activity, so they must already be assigned
        // when the button is pressed.
        owner.activity.singledialog.dismiss();
        owner.activity.dialog.dismiss();
        owner.activity.getYue();
        owner.activity.getUserBank();
    }
}
