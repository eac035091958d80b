/*
 * Toggles iv_deleteName on CreateAddress_Activity according to the focus state of etName.
 */
package com.example.mtw.activity.person;

import android.view.View;

/**
 * 收货人输入框 focus listener：有焦点时显示清除按钮。
 */
class NameFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    NameFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The code uses etName.hasFocus() rather than the callback's flag; without focus the icon
        // is GONE and frees its space.
        if (activity.etName.hasFocus()) {
            activity.iv_deleteName.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deleteName.setVisibility(View.GONE);
        }
    }
}
