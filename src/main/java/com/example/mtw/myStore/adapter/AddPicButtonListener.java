/*
 * Click handler for a picture-grid cell; it reacts only to the add-button placeholder, which is
 * stored as an Integer resource id. It checks the storage permission with request code 4, and when
 * no request is needed it creates the adapter's TakePictureDialog on first use and shows it.
 */
package com.example.mtw.myStore.adapter;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.example.mtw.customview.dialog.TakePictureDialog;
import com.example.mtw.util.permission.PermissionHelper;

class AddPicButtonListener implements View.OnClickListener {
	final Object item;

	final PicGridAdapter adapter;

	AddPicButtonListener(PicGridAdapter _adapter, Object _item) {
		adapter = _adapter;
		item = _item;
	}

	@Override
	public void onClick(View v) {
		if (item instanceof Integer) {
			// The cast requires the adapter's context to be an Activity.
			if (PermissionHelper.needPermission((Activity) adapter.context,
					4,
					Manifest.permission.READ_EXTERNAL_STORAGE) == false) {
				if (adapter.dialog == null) {
					adapter.dialog = new TakePictureDialog(adapter.context,
							adapter.context);
				}
				adapter.dialog.show();
			}
		}
	}
}
