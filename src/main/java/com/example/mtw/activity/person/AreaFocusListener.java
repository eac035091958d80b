/*
 * Shows the area field's clear icon while etArea has focus and sets it to GONE otherwise, so it
 * takes no space.
 */
package com.example.mtw.activity.person;

import android.view.View;

class AreaFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    AreaFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus is read from etArea itself, not from the hasFocus argument.
        if (activity.etArea.hasFocus()) {
            activity.iv_deleteArea.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deleteArea.setVisibility(View.GONE);
        }
    }
}
