/*
 * Handles the recharge button on the gift success dialog. It closes customDialog and the gift
 * dialog and clears customDialog. It then clicks the iv_jinbichongzhi image, so the activity
 * reacts exactly as it would to a tap on that image.
 */
package com.example.mtw.myStore.activity;

import android.widget.ImageView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.OnPositiveClickListener;

class RechargeNowClickListener implements OnPositiveClickListener {
    final GiftSuccessResponseListener parent;

    RechargeNowClickListener(GiftSuccessResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveClick() {
        this.parent.activity.customDialog.dismiss();
        this.parent.activity.zengsongjinbi_Dialog.dismiss();
        this.parent.activity.customDialog = null;
        ((ImageView) this.parent.activity.findViewById(R.id.iv_jinbichongzhi)).performClick();
    }
}
