/*
 * Negative-button handler for the order screen's delete dialog; it only dismisses that dialog and
 * leaves the order untouched.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnNegativeClickListener;

class DeleteCancelListener implements OnNegativeClickListener {
    private final OrderDetail_Activity activity;

    DeleteCancelListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        activity.deleteDialog.dismiss();
    }
}
