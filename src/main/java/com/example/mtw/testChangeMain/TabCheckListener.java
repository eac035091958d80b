/*
 * Maps each bottom-tab radio button ID to a TestMainActivty tab index and calls setSelectIndex.
 * That call shows the tab's fragment and restyles the buttons.
 */
package com.example.mtw.testChangeMain;

import android.widget.RadioGroup;

import com.example.mtw.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TestMainActivty activity;

    TabCheckListener(TestMainActivty activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unlisted ID, such as the -1 RadioGroup reports when its selection is cleared, matches
        // no case and changes nothing.
        switch (checkedId) {
            case R.id.rbtn_home:
                activity.setSelectIndex(TestMainActivty.INDEX_HOME);
                break;
            case R.id.rbtn_category:
                activity.setSelectIndex(TestMainActivty.INDEX_CATEGORY);
                break;
            case R.id.rbtn_Concerns:
                activity.setSelectIndex(TestMainActivty.INDEX_CONCERNS);
                break;
            case R.id.rbtn_shopcart:
                activity.setSelectIndex(TestMainActivty.INDEX_SHOPCART);
                break;
            case R.id.rbtn_mine:
                activity.setSelectIndex(TestMainActivty.INDEX_PERSON);
                break;

        }
    }
}
