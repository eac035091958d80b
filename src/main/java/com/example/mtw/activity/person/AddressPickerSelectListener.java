/*
 * Handles a confirmed choice in the three-level area picker: it writes the chosen region text into
 * etArea and the key of the deepest non-empty level into myAreaCode, and saves the three positions
 * on the activity for later use.
 */
package com.example.mtw.activity.person;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;

/**
 * Address picker 选择回调：拼出地区文字并记下地区编码。
 */
class AddressPickerSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final CreateAddress_Activity activity;

    AddressPickerSelectListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Negative indexes are clamped to 0, so a level reported as -1 reads item 0.
        int position1 = options1 < 0 ? 0 : options1;
        int position2 = option2 < 0 ? 0 : option2;
        int position3 = options3 < 0 ? 0 : options3;

        // 记住本次三级位置
        activity.mAreaDefaultPosition1 = position1;
        activity.mAreaDefaultPosition2 = position2;
        activity.mAreaDefaultPosition3 = position3;

        // An empty level list gives null here, and the area code then stops at the level above;
        // these are the lists that AddressPickerView refills.
        f op1 = activity.options1Items.size() > 0 ? activity.options1Items.get(position1) : null;
        f op2 = activity.options2Items.size() > 0 ? activity.options2Items.get(position2) : null;
        f op3 = activity.options3Items.size() > 0 ? activity.options3Items.get(position3) : null;

        if (op1 != null) {
            String area = op1.Value();
            if (op2 == null) {
                activity.myAreaCode = op1.Key();
            } else {
                String op2Name = op2.Value();
                // Generic second-level names are dropped from the text, so 北京市 + 市辖区 + 东城区 shows
                // as 北京市东城区, while the code still comes from 东城区.
                if (op2Name.equals("县") || op2Name.equals("市辖区") || op2Name.equals("市")) {
                    op2Name = "";
                }
                area += op2Name;
                if (op3 == null) {
                    activity.myAreaCode = op2.Key();
                } else {
                    activity.myAreaCode = op3.Key();
                    area += op3.Value();
                }
            }
            activity.etArea.setText(area);
        }
    }
}
