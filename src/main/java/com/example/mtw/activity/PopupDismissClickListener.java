/*
 * Closes the search detail page's filter popup on click; the isShowing check makes a click do
 * nothing when the popup is already closed.
 */
package com.example.mtw.activity;

import android.view.View;

/**
 * 详情弹窗关闭监听器
 */
class PopupDismissClickListener implements View.OnClickListener {
    private final Search_Detail_Activity searchActivity;

    PopupDismissClickListener(Search_Detail_Activity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (searchActivity.popupWindow.isShowing()) {
            searchActivity.popupWindow.dismiss();
        }
    }
}
