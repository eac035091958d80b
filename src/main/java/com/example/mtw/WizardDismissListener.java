/*
 * Hides the home wizard overlay on click and records home_wizardPage as false in MainActivity's
 * preferences.
 */
package com.example.mtw;

import android.view.View;

class WizardDismissListener implements View.OnClickListener {
	final MainActivity activity;

	WizardDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.re_home_wizardPage.setVisibility(View.GONE);
		this.activity.sp.edit().putBoolean("home_wizardPage", false).commit();
	}
}
