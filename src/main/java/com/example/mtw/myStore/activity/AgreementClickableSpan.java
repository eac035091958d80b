/*
 * Clickable text span that, when tapped, ticks the cb_store_yunfei checkbox of the
 * XiaofeiStart_Activity it was built with.
 */
package com.example.mtw.myStore.activity;

import android.text.style.ClickableSpan;
import android.view.View;

class AgreementClickableSpan extends ClickableSpan {

    final XiaofeiStart_Activity activity;

    AgreementClickableSpan(XiaofeiStart_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping only ever sets the box; a tap never unchecks it.
        if (!activity.cb_store_yunfei.isChecked()) {
            activity.cb_store_yunfei.setChecked(true);
        }
    }
}
