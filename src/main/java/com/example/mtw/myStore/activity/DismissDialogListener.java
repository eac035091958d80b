/*
 * Closes the whole recharge flow when the result dialog's button is pressed. It dismisses the
 * activity's payment-method dialog and custom dialog when they exist, then the result dialog
 * itself.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class DismissDialogListener implements OnSinglePositiveClickListener {
    final RechargeResponseListener listener;
    final SingleButtonDialog dialog;

    DismissDialogListener(RechargeResponseListener listener, SingleButtonDialog dialog) {
        this.listener=listener;
        this.dialog=dialog;
    }

    @Override
			public void onPositiveClick() {
				// Each activity dialog is dismissed only when its field is non-null, so this works
				// whichever of them were created.
				if (listener.activity.goumaijinbi_xuanzhefangshi_Dialog != null) {
					listener.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
				}
				if (listener.activity.customDialog != null) {
					listener.activity.customDialog.dismiss();
				}
				dialog.dismiss();
			}
		}
