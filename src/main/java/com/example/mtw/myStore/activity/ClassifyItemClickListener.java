/*
 * Handles a tap in a classify list. It copies the tapped ClassifyItem's name into tv_name and
 * classifyname, and its id into cbrandId and brandId. It then hides the image-flag and
 * brand-introduction sections.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

class ClassifyItemClickListener implements 	AdapterView.OnItemClickListener {

	final Activity_AddClassifyDetail activity;
	
	public ClassifyItemClickListener(Activity_AddClassifyDetail activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ClassifyItem item = (ClassifyItem) parent.getItemAtPosition(position);
		activity. tv_name.setText(item.getName());
		// Puts the cursor after the last character; a four-character name leaves it at index 4.
		activity. tv_name.setSelection(activity.tv_name.getText().toString().length());
		activity. classifyname = item.getName();
		// getId returns a string here; parseInt throws NumberFormatException if it is not an
		// integer, and neither id field changes.
		activity. cbrandId = Integer.parseInt(item.getId());
		activity. brandId = activity.cbrandId;
		activity.   ll_imageflage.setVisibility(View.GONE);
		activity.   ll_brandintroduce.setVisibility(View.GONE);
		
	}

}
