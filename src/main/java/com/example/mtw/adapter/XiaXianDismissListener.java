/*
 * When a sub-member dialog closes, by any route, it is taken off the activity's list of open
 * dialogs, so a row click can open a new dialog once the list is empty.
 */
package com.example.mtw.adapter;

import android.content.DialogInterface;

import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

class XiaXianDismissListener implements DialogInterface.OnDismissListener{
	final XiaXianAdapter adapter;
	final CustomLayoutDialog customDialog;

	XiaXianDismissListener(XiaXianAdapter adapter, CustomLayoutDialog customDialog) {
		this.adapter = adapter;
		this.customDialog = customDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		((XiaXianList_Activity) adapter.context)
				.getDialogs().remove(customDialog);
	}
}
