/*
 * Stores the chosen spinner position as the gold records activity's type, counting from one:
 * position 0 gives type 1 and position 2 gives type 3. Selecting an item only stores the value; no
 * request is sent from here.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.AdapterView;

class GoldRecordsTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final GoldRecordsPersonalLayoutActivity goldRecordsPersonalLayoutActivity;

    GoldRecordsTypeSelectedListener(GoldRecordsPersonalLayoutActivity goldRecordsPersonalLayoutActivity) {
        this.goldRecordsPersonalLayoutActivity = goldRecordsPersonalLayoutActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        goldRecordsPersonalLayoutActivity.type = position + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
