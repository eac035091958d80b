/*
 * Shows the detailed-address clear icon only while etAddress has focus, and hides it with GONE
 * otherwise so it takes no space.
 */
package com.example.mtw.activity.person;

import android.view.View;

class DetailAddressFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    DetailAddressFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The check uses etAddress itself, so the result does not depend on which view v is.
        if (activity.etAddress.hasFocus()) {
            activity.iv_deleteDetailAddress.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deleteDetailAddress.setVisibility(View.GONE);
        }
    }
}
