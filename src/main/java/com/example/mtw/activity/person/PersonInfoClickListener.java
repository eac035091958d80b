/*
 * Routes clicks on PersonInfoActivity by view id. Back finishes the activity and save calls
 * update. The area field hides the soft keyboard, then fills pvOptions with the activity's three
 * option lists and shows it preselected at the stored positions.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.mtw.R;

class PersonInfoClickListener implements View.OnClickListener {
	private final PersonInfoActivity activity;
	PersonInfoClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			activity.finish();
			break;
		case R.id.person_info_btn_save:
			activity.update();
			break;
		case R.id.person_info_et_area:

			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(activity.INPUT_METHOD_SERVICE);
			// getCurrentFocus can return null, and its window token is needed to hide the
			// keyboard.
			if (imm.isActive() && activity.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), 2);
			}

			// The lists are set again on every click, and the positions come from the
			// mAreaDefaultPosition fields that AreaOptionsSelectListener writes after each pick.
			activity.pvOptions.setPicker(activity.options1Items,
					activity.options2Items, activity.options3Items, true);
			activity.pvOptions.setSelectOptions(
					activity.mAreaDefaultPosition1, activity.mAreaDefaultPosition2,
					activity.mAreaDefaultPosition3);
			activity.pvOptions.setCyclic(false, false, false);
			activity.pvOptions.setTextSize(18);
			activity.pvOptions.show();
			break;
		default:
			break;
		}
	}
}
