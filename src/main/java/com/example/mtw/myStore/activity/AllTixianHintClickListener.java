/*
 * Fills the withdraw amount with the whole balance yue, in its string form, and shows the
 * all-withdraw hint.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class AllTixianHintClickListener implements View.OnClickListener {
    final Activity_Caiwu_Tixianxxx activity;

    AllTixianHintClickListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tv_allTixian_Hint.setVisibility(View.VISIBLE);
        activity.et_withdrawCount.setText(activity.yue+"");
    }
}
