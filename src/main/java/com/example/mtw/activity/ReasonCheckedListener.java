/*
 * Records the text of the checked radio button as the cancel reason, the value
 * CancelOrderClickListener checks before cancelling.
 */
package com.example.mtw.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class ReasonCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final OrderDetail_Activity activity;

    ReasonCheckedListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.reason = ((RadioButton)group.findViewById(checkedId)).getText().toString();
    }
}
