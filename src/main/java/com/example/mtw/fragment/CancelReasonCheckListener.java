/*
 * Stores the text of the checked radio button as the fragment's cancel reason, which
 * CancelConfirmClickListener later checks and sends.
 */
package com.example.mtw.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class CancelReasonCheckListener implements RadioGroup.OnCheckedChangeListener {
    final Order_Hotrab_Fragment fragment;

    CancelReasonCheckListener(Order_Hotrab_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.reason = ((RadioButton) group.findViewById(checkedId)).getText().toString();
    }
}
