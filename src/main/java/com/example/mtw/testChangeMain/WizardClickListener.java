/*
 * Dismisses the first-run overlay on tap and stores home_wizardPage as false through the
 * activity's sp, so first() hides it on later launches.
 */
package com.example.mtw.testChangeMain;

import android.view.View;

class WizardClickListener implements View.OnClickListener {
    final TestMainActivty activity;

    WizardClickListener(TestMainActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.re_home_WizardPage.setVisibility(View.GONE);
        activity.sp.edit().putBoolean("home_wizardPage", false).apply();
    }
}
