/*
 * Keeps the two-button RadioGroup of Activity_LiebianHongbao_List and its ViewPager in step,
 * jumping to the page without animation. Selecting page 0 closes the open swipe menu of
 * endFragment's list, and selecting page 1 closes that of ingFragment. Other ids are ignored.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final Activity_LiebianHongbao_List activity;

    TabCheckedChangeListener(Activity_LiebianHongbao_List act){
        activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton_lingquzhong:
                activity.my_ViewPager.setCurrentItem(0, false);
                activity.endFragment.getListView().smoothCloseMenu();
                break;
            case R.id.radiobutton_yijieshu:
                activity.my_ViewPager.setCurrentItem(1, false);
                activity.ingFragment.getListView().smoothCloseMenu();
                break;
        }
    }
}
