/*
 * Passes the select-all checkbox state to the activity adapter's selectAll, both when the box is
 * checked and when it is unchecked.
 */
package com.example.mtw.activity.person;

import android.widget.CompoundButton;

class XiaoFeiQuanSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_XiaoFeiQuanFan_List activityXiaoFeiQuanFanList;

    XiaoFeiQuanSelectAllListener(Activity_XiaoFeiQuanFan_List activityXiaoFeiQuanFanList) {
        this.activityXiaoFeiQuanFanList = activityXiaoFeiQuanFanList;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activityXiaoFeiQuanFanList.adapter.selectAll(isChecked);
    }
}
