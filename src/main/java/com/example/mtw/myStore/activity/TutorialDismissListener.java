/*
 * Click handler for the share guide overlay. It hides the overlay and stores false under
 * "brandActivityShareYinDao" in activity.sp.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.RelativeLayout;

class TutorialDismissListener implements android.view.View.OnClickListener {
    final LianShiTuoKke_Detail_Activity activity;
    final RelativeLayout rl_brandActivityShareYinDao;

    TutorialDismissListener(
            LianShiTuoKke_Detail_Activity lianshituokke_detail_activity,
            RelativeLayout relativelayout) {
        activity = lianshituokke_detail_activity;
        rl_brandActivityShareYinDao = relativelayout;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE, so the overlay also gives up its layout space.
        rl_brandActivityShareYinDao.setVisibility(8);
        // commit writes synchronously and returns a success flag, which is ignored here.
        activity.sp.edit().putBoolean("brandActivityShareYinDao", false)
                .commit();
    }
}
