/*
 * Any button of the dialog, whatever its index i, closes OrderZhiFu_Activity.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

class kefuonClick implements DialogInterface.OnClickListener {
    final OrderZhiFu_Activity activity;

    kefuonClick(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        this.activity.finish();
    }
}
