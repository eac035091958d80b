/*
 * Copies the label of the checked radio button into fragment.reason, which
 * OrderNoPayCancelClickListener requires and sends as the cancel reason.
 */
package com.example.mtw.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Stores the selected cancel reason of Order_NoPay_Fragment.
 */
class OrderNoPayReasonListener implements RadioGroup.OnCheckedChangeListener {
    final Order_NoPay_Fragment fragment;

    OrderNoPayReasonListener(Order_NoPay_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        // The button's visible text, not its id, is what gets stored and sent.
        fragment.reason = radioButton.getText().toString();
    }
}
