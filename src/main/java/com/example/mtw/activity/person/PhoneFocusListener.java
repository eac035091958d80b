/*
 * Shows iv_deletePhone while etPhoneNum is focused and sets it to GONE otherwise.
 */
package com.example.mtw.activity.person;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    PhoneFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus is read from etPhoneNum, not from the hasFocus parameter.
        if (activity.etPhoneNum.hasFocus()) {
            activity.iv_deletePhone.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deletePhone.setVisibility(View.GONE);
        }
    }
}
