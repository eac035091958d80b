/*
 * Stores the three picked indices on PersonInfoActivity so the picker can reopen at them, writes
 * the chosen area text into etArea and sets myAreaCode from one picked item's key.
 */
package com.example.mtw.activity.person;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;

class AreaOptionsSelectListener implements OptionsPickerView.OnOptionsSelectListener {
	private final PersonInfoActivity activity;
	AreaOptionsSelectListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3) {
		activity.mAreaDefaultPosition1 = options1;
		activity.mAreaDefaultPosition2 = options2;
		activity.mAreaDefaultPosition3 = options3;
		f pi1 = activity.options1Items.get(options1);
		f pi2 = activity.options2Items.get(options2);
		f pi3 = activity.options3Items.get(options3);

		String city = pi2.Value();
		// These three second-level values are left out of the text, while the first- and
		// third-level names are still shown.
		if (city.equals("县") || city.equals("市辖区") || city.equals("市")) {
			city = "";
		}

		String tx;
		// A second-level key of "-1" means only the first-level name is shown and its key becomes
		// the code; otherwise all three levels are joined and the third key is used.
		// Integer.parseInt throws if a key is not numeric.
		if (pi2.Key().equals("-1")) {
			tx = pi1.Value();
			activity.myAreaCode = Integer.parseInt(pi1.Key());
		} else {
			tx = pi1.Value() + city + pi3.Value();
			activity.myAreaCode = Integer.parseInt(pi3.Key());
		}

		activity.etArea.setText(tx);
	}
}
