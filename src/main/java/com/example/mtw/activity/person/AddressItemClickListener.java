/*
 * Handles delete and edit taps on a row of AddressManager_Activity's address list. Delete shows a
 * toast when activity.data holds exactly one entry; otherwise it opens a confirmation dialog whose
 * OK and cancel views get listeners built from this listener and the dialog. Edit opens
 * CreateAddress_Activity with the row's fields as extras.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.adapter.ItemActionListener;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ToastManager;

class AddressItemClickListener implements ItemActionListener {
	final AddressManager_Activity activity;
	AddressItemClickListener(AddressManager_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDeleteClick(int position) {
		// Only a size of exactly 1 is refused, so an empty list still reaches the dialog branch.
		if (activity.data.size() == 1) {
			ToastManager.showToast("仅有一个收获地址，不能删除哦！！！");
		} else {
			final CustomLayoutDialog dialog = new CustomLayoutDialog(
					activity, R.layout.delete_addr_dialog, -1);
			View ok = dialog.findViewById(R.id.tv_ok);
			ok.setOnClickListener(new DeleteAddressClickListener(this, dialog,
					position));
			dialog.findViewById(R.id.tv_cancel).setOnClickListener(
					new CustomDialogDismissListener(this, dialog));
			dialog.show();
		}
	}

	@Override
	public void onEditClick(String receiver, String mobile, String areaCode, String address,
			int IsDefault, int id) {
		Intent intent = new Intent(activity,
				CreateAddress_Activity.class);

		// The "update" extra is true only on this path; the activity is started for a result with
		// request code 1.
		intent.putExtra("update", true);
		intent.putExtra("receiver", receiver);
		intent.putExtra("Mobile", mobile);
		intent.putExtra("id", id);
		intent.putExtra("areaCode", areaCode);
		intent.putExtra("address", address);
		intent.putExtra("IsDefault", IsDefault);
		activity.startActivityForResult(intent, 1);
	}
}
