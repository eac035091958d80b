/*
 * OptionsPickerView subclass that fetches the second and third picker columns from
 * StoreYaoToToAddActivity when a selection changes.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;

import java.util.ArrayList;

class StoreYaoPickerData extends OptionsPickerView {

    final StoreYaoToToAddActivity activity;

    StoreYaoPickerData(StoreYaoToToAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected ArrayList<f> mGetOption2Items(int position) {
        // Order matters: the activity must rebuild options2Items for this position before that
        // same shared list is returned.
        activity.getOption2Items(position);
        return activity.options2Items;
    }
    @Override
    protected ArrayList<f> mGetOption3Items(int options1, int option2) {
        activity.getOption3Items(options1, option2);
        return activity.options3Items;
    }

}
