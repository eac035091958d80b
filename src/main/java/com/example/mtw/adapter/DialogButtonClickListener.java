/*
 * Serves the back and share buttons of the sub-member dialogs opened by XiaXianAdapter, telling
 * them apart by view id.
 */
package com.example.mtw.adapter;

import android.app.Dialog;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.activity.person.XiaXianList_Activity;

import java.util.List;

class DialogButtonClickListener implements View.OnClickListener {
	final XiaXianAdapter adapter;

	DialogButtonClickListener(XiaXianAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// The back button's tag holds its own dialog, set when the dialog is built, so one
				// listener can serve every dialog.
				Dialog dia = (Dialog) v.getTag();
				dia.dismiss();
				break;
			case R.id.share:
				// Share closes every open dialog recorded by the activity and empties that record.
				List<Dialog> mDiglog = ((XiaXianList_Activity) adapter.context).getDialogs();
				for (int a = 0; a < mDiglog.size(); a++) {
					mDiglog.get(a).dismiss();
				}
				mDiglog.clear();
				break;
			default:
				break;
		}
	}
}
