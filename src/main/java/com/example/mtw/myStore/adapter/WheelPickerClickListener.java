/*
 * Opens a percent picker for one prize row. On click it reads the row's percent text and builds a
 * dialog with a non-cyclic wheel of 101 entries, one for each value from 0% to 100%. It preselects
 * the current value and wires the dialog's OK button to a WheelPickerConfirmListener. wheelView is
 * kept in a field so that listener can read the selection.
 */
package com.example.mtw.myStore.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

import java.util.ArrayList;

class WheelPickerClickListener implements View.OnClickListener {

    final JiangxiangAdapter outer;
    final Object holder;
    WheelView wheelView;
    WheelPickerClickListener(JiangxiangAdapter adapter, Object holder) {
        outer = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        String beforeselect = ((PrizeViewHolder)holder).et_zhongjianglv.getText().toString();
        int positionPre = 0;
        // Empty or blank text leaves the wheel at index 0. For example, 25% becomes 25, which
        // preselects the entry for 25%.
        if(!TextUtils.isEmpty(beforeselect.trim())){
            // item i of the wheel shows i%
            positionPre = Integer.parseInt(beforeselect.replace("%", ""));
        }

        final CustomLayoutDialog pickerDialog = new CustomLayoutDialog(outer.context,R.layout.baifenlv_dialog);

        wheelView = (WheelView) pickerDialog.findViewById(R.id.my_WheelView);
        wheelView.setCyclic(false);
        wheelView.setTextSize(20);
        final ArrayList<com.bigkoo.pickerview.lib.f> items = new ArrayList<com.bigkoo.pickerview.lib.f>();
        // The bound is inclusive, so indexes 0 to 100 line up with the percent values.
        for (int i = 0; i <= 100; i++) {
            items.add(new com.bigkoo.pickerview.lib.f(i+"", i+"%"));
        }
        wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<com.bigkoo.pickerview.lib.f>(items));
        wheelView.setCurrentItem(positionPre);/*设置选中*/
        pickerDialog.findViewById(R.id.btn_ok).setOnClickListener(new WheelPickerConfirmListener(this, items, pickerDialog));
        pickerDialog.show();
    }
}
