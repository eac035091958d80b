package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mtw.myStore.bean.ProductImage;

/**
 * Writes the typed description into the selected picture of Activity_Chanpin_Add.bitmapList,
 * which is what Activity_Chanpin_Add sends as the picture's explain.
 */
class DescriptionTextWatcher implements TextWatcher {

    final Activity_Chanpin_Add_Pic_Edit activity;

    DescriptionTextWatcher(Activity_Chanpin_Add_Pic_Edit activity) {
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
        int position = activity.adapter.getSelectPosition();
        if (position >= 0) {
            ((ProductImage) Activity_Chanpin_Add.bitmapList.get(position)).setExplain(s.toString());
        }
    }
}
