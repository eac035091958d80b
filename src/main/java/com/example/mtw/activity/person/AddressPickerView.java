/*
 * Supplies the area picker's second and third levels on demand. Each hook asks
 * CreateAddress_Activity to refill its list for the chosen parent and returns that list, which
 * AddressPickerSelectListener later reads by index.
 */
package com.example.mtw.activity.person;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;

import java.util.ArrayList;

/**
 * 地址三级联动 picker 子类：二、三级数据由 CreateAddress_Activity 按所选上级填充后返回。
 */
class AddressPickerView extends OptionsPickerView {
    final CreateAddress_Activity activity;

    AddressPickerView(CreateAddress_Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected ArrayList<f> mGetOption2Items(int option1) {
        // The refill must run first, because the returned object is the activity's own field.
        activity.getOption2Items(option1);
        return activity.options2Items;
    }

    @Override
    protected ArrayList<f> mGetOption3Items(int option1, int option2) {
        activity.getOption3Items(option1, option2);
        return activity.options3Items;
    }
}
