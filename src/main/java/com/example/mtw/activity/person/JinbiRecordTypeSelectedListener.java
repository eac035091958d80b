/*
 * Stores the chosen spinner position as the JinbiRecord activity's type, counting from one:
 * position 0 gives type 1. Nothing is requested from here.
 */
package com.example.mtw.activity.person;

import android.view.View;

class JinbiRecordTypeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final JinbiRecord_Activity jinbiRecordActivity;

    JinbiRecordTypeSelectedListener(JinbiRecord_Activity jinbiRecordActivity) {
        this.jinbiRecordActivity = jinbiRecordActivity;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        jinbiRecordActivity.type = position + 1;
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {
    }
}
