/*
 * Switches the activities screen between its two tabs when a radio button is checked. The first
 * shows the add button, pages to item 0 and refreshes fragment1; the second pages to item 1, hides
 * the add button and refreshes fragment2.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.example.mtw.R;

/**
 * RadioGroup 选中的 监听器
 *
 */
class TabCheckedChangeListener2 implements OnCheckedChangeListener{


    TabCheckedChangeListener2(final Activity_Brand_Activitys activitys){
        this.activitys = activitys;
    }
    private final Activity_Brand_Activitys activitys;


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 页卡切换监 听器
        switch (checkedId) {
            case R.id.radiobutton_jinxingzhong:
                activitys.iv_add.setVisibility(View.VISIBLE);
                // false jumps to the page without the scroll animation.
                activitys.my_ViewPager.setCurrentItem(0, false);
                activitys.fragment1.refresh();
                break;
            case R.id.radiobutton_yijiesu:
                activitys.my_ViewPager.setCurrentItem(1, false);
                activitys.iv_add.setVisibility(View.GONE);
                activitys.fragment2.refresh();
                // Any other checked id changes nothing.
                break;

        }
    }

}
