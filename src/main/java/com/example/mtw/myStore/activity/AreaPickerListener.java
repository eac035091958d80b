/*
 * Turns a three-level picker selection into an area code and a display string on the add screen.
 * Each index is first clamped so it is not negative, and the clamped positions are saved on the
 * activity. Each level's item is then looked up in the matching option list. The deepest level
 * that has an item supplies the area code, and the level values are joined into the area text
 * field.
 */
package com.example.mtw.myStore.activity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;

class AreaPickerListener implements OptionsPickerView.OnOptionsSelectListener {

    final StoreYaoToToAddActivity activity;

    AreaPickerListener(StoreYaoToToAddActivity storeyaototoaddactivity) {
        activity = storeyaototoaddactivity;
    }

    @Override
    public void onOptionsSelect(int i, int j, int k) {
        int l;
        int i1;
        // A negative index such as -1 becomes 0, so the list lookups below stay in range.
        if (i >= 0)
            l = i;
        else
            l = 0;
        if (j >= 0)
            i1 = j;
        else
            i1 = 0;
        if (k < 0) {
            k = 0;
        }
        StoreYaoToToAddActivity storeyaototoaddactivity = activity;
        activity.mAreaDefaultPosition3 = k;
        storeyaototoaddactivity.mAreaDefaultPosition2 = i1;
        activity.mAreaDefaultPosition1 = l;
        f f1 = null;
        // An empty level list leaves its item null; lookups are only done on non-empty lists.
        if (activity.options1Items.size() > 0)
            f1 = (f) activity.options1Items.get(l);
        f f2 = null;
        if (activity.options2Items.size() > 0)
            f2 = (f) activity.options2Items.get(i1);
        f f3 = null;
        if (activity.options3Items.size() > 0)
            f3 = (f) activity.options3Items.get(k);
        // If the first level is empty, nothing is written, and the area code and text keep their
        // earlier values.
        if (f1 != null) {
            String s = f1.Value();
            if (f2 == null) {
                activity.myAreaCode = f1.Key();
            } else {
                String s1 = f2.Value();
                StringBuilder stringbuilder = new StringBuilder(String.valueOf(s));
                String s2;
                // A second-level value of "县", "市辖区" or "市" is left out of the text. For example,
                // first A, second 市辖区 and third C give "AC", while a second value of B gives
                // "ABC".
                if (s1.equals("县") || s1.equals("市辖区") || s1.equals("市"))
                    s2 = "";
                else
                    s2 = s1;
                s = stringbuilder.append(s2).toString();
                if (f3 == null) {
                    activity.myAreaCode = f2.Key();
                } else {
                    // When all three levels are present, the third level's key becomes the area
                    // code.
                    activity.myAreaCode = f3.Key();
                    s = (new StringBuilder(String.valueOf(s)))
                            .append(f3.Value()).toString();
                }
            }
            activity.et_area.setText(s);
        }
    }

}
