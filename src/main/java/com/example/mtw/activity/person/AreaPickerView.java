/*
 * OptionsPickerView subclass whose second and third columns come from PersonInfoActivity. Each
 * hook asks the activity to refill options2Items or options3Items for the given positions, then
 * returns that field itself, so the picker and the activity share one list.
 */
package com.example.mtw.activity.person;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;

import java.util.ArrayList;

class AreaPickerView extends OptionsPickerView {
	private final PersonInfoActivity activity;
	AreaPickerView(PersonInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected ArrayList<f> mGetOption2Items(int provincePos) {
		activity.getOption2Items(provincePos);
		return activity.options2Items;
	}

	@Override
	protected ArrayList<f> mGetOption3Items(int provincePos, int cityPos) {
		activity.getOption3Items(provincePos, cityPos);
		return activity.options3Items;
	}
}
