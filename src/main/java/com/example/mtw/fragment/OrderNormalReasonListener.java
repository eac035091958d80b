/*
 * Copies the label of the checked radio button into fragment.reason, which
 * OrderNormalCancelClickListener requires and sends with the cancel request.
 */
package com.example.mtw.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Stores the selected cancel reason of Order_Normal_Fragment.
 */
class OrderNormalReasonListener implements RadioGroup.OnCheckedChangeListener {
    final Order_Normal_Fragment fragment;

    OrderNormalReasonListener(Order_Normal_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        // The stored value is the button's visible text, so changing a label changes what is sent
        // as the reason.
        fragment.reason = radioButton.getText().toString();
    }
}
