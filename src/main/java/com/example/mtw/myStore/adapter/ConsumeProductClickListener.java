/*
 * Toggles the checkbox of the row it was bound to. A tap anywhere on the row then acts like a tap
 * on the box, including the check listener's update.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

class ConsumeProductClickListener implements View.OnClickListener {

	final ConsumeProductAdapter outer;
	final Object holder;

	ConsumeProductClickListener(ConsumeProductAdapter adapter, Object holder) {
		outer = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		((ConsumeProductHolder)holder).my_checkbox.setChecked(!((ConsumeProductHolder)holder).my_checkbox.isChecked());
	}

}
