/*
 * Click handler that hides the given layout and stores false under the brandActivityShareYinDao
 * key in the activity's shared preferences.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.RelativeLayout;

class BrandShareTipClickListener implements View.OnClickListener {

    final TuanGouZhongChou_Detail_Activity activity;
    final RelativeLayout layout;

    BrandShareTipClickListener(TuanGouZhongChou_Detail_Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        activity.sp.edit().putBoolean("brandActivityShareYinDao", false).commit();
    }
}
