/*
 * Click handler that closes the customDialog field of Activity_StoreMain_Caiwu, read at click
 * time.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class DismissDialogClickListener4 implements View.OnClickListener {
    private final Activity_StoreMain_Caiwu activity;

    DismissDialogClickListener4(Activity_StoreMain_Caiwu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.customDialog.dismiss();
    }
}
