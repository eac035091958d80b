/*
 * Filters the ID-number field of Activity_StoreZiliao as the user types. Below 18 characters, it
 * replaces the text with PhoneUtil.onlyNumFilter's result. At 18 or more characters, it trims the
 * text to 17 when PhoneUtil.isNotShenFenZheng rejects it.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mtw.util.PhoneUtil;

class IdCardTextWatcher2 implements TextWatcher {
    private final Activity_StoreZiliao activity;

    IdCardTextWatcher2(Activity_StoreZiliao activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = activity.et_IdCardNumber.getText().toString();
        if (str.length() < 18) {
            String shenfenzhengString = PhoneUtil.onlyNumFilter(str.toString());
            // setText calls onTextChanged again. The equality check ends that loop once filtering
            // no longer changes the text, and setSelection puts the cursor back at the end.
            if (!str.equals(shenfenzhengString)) {
                activity.et_IdCardNumber.setText(shenfenzhengString);
                activity.et_IdCardNumber.setSelection(shenfenzhengString
                        .length());
            }
        } else {
            // For example, 18 characters that fail the check become their first 17, and the
            // re-entered call then takes the filtering branch because the length is now below 18.
            if (PhoneUtil.isNotShenFenZheng(str.toString())) {
                // At 18 or more, a value that is not an ID number is cut to its first 17
                // characters.
                activity.et_IdCardNumber.setText(str.substring(0, 17));
                activity.et_IdCardNumber.setSelection(17);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
