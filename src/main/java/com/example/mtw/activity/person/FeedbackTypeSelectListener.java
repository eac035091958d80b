/*
 * Keeps Fankui_Activity.typeId in step with the feedback-type spinner.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.AdapterView;

class FeedbackTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final Fankui_Activity activity;

    FeedbackTypeSelectListener(Fankui_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // typeIds must be in the same order as the spinner items, because position picks the id
        // directly.
        activity.typeId = activity.typeIds.get(position);
    }

    /**
     * When nothing is selected, the previous typeId stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
