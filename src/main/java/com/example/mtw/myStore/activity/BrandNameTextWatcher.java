package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * A brand name that is not the picked platform brand is a new brand: brandId goes back to 0 and
 * the picture and description fields show. The picked name restores its brand id.
 */
class BrandNameTextWatcher implements TextWatcher {

    final Activity_AddClassifyDetail activity;

    BrandNameTextWatcher(Activity_AddClassifyDetail activity) {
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
        if (s.toString().equals(activity.classifyname)) {
            activity.brandId = activity.cbrandId;
            activity.ll_imageflage.setVisibility(View.GONE);
            activity.ll_brandintroduce.setVisibility(View.GONE);
        } else {
            activity.brandId = 0;
            activity.ll_imageflage.setVisibility(View.VISIBLE);
            activity.ll_brandintroduce.setVisibility(View.VISIBLE);
        }
    }
}
