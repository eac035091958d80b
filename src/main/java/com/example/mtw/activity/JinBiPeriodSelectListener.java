/*
 * Turns the period spinner's position into a day count stored in JinBi_JiLu_Activity.type.
 * JinBiRefreshListener sends it as day on the next request; selecting does not reload by itself.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;

class JinBiPeriodSelectListener implements AdapterView.OnItemSelectedListener {
    private final JinBi_JiLu_Activity activity;

    JinBiPeriodSelectListener(JinBi_JiLu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
        // Positions 0 to 4 are overwritten below with 7, 30, 90, 180 and 365. Any later position
        // keeps position + 1, so 5 gives 6.
        activity.type = position + 1;
        switch (position) {
            case 0:
                activity.type = 7;
                break;
            case 1:
                activity.type = 30;
                break;
            case 2:
                activity.type = 90;
                break;
            case 3:
                activity.type = 180;
                break;
            case 4:
                activity.type = 365;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
