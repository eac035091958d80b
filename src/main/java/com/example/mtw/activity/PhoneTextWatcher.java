package com.example.mtw.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Third-party binding: once a full 11-digit phone number is typed, asks the server whether that
 * phone already has an account (AccountExistsListener switches the screen to "change password").
 */
class PhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    PhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 11) {
            activity.GetByMobile(s);
        }
    }
}
