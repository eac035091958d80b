/*
 * Handles the OK button of the percent picker. It writes the item at the wheel's current index
 * into the row's percent field, reading the wheel through the click listener's wheelView field,
 * then closes the dialog.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

import java.util.ArrayList;

class WheelPickerConfirmListener implements View.OnClickListener {

	final WheelPickerClickListener outer;
	final ArrayList items;
	final CustomLayoutDialog pickerDialog;

	WheelPickerConfirmListener(WheelPickerClickListener clickListener, ArrayList items, CustomLayoutDialog dialog) {
		outer = clickListener;
		this.items = items;
		pickerDialog = dialog;
	}

	@Override
	public void onClick(View view) {
    ((PrizeViewHolder)outer.holder).et_zhongjianglv.setText(((com.bigkoo.pickerview.lib.f) items.get(outer.wheelView.getCurrentItem())).Value());
		// The setText call just before this also fires any text watchers attached to the percent
		// field.
		pickerDialog.dismiss();
	}

}
