/*
 * Reloads SumExchange_Activity's list for a chosen category tab. It clears data and drops the
 * all-button look (black text, hidden v_line, tabs in the primary colour). It then sets the tab's
 * product class on options and calls downData for page 1, with "0" where the touch listener passes
 * beginJinbi and endJinbi.
 */
package com.example.mtw.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.mtw.R;

class SumExchangeTabListener implements TabLayout.OnTabSelectedListener {
    SumExchange_Activity activity;

    SumExchangeTabListener(SumExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab reloads it only while the all button is active.
        if (activity.selectAll) {
            onTabSelected(tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The first call only clears firthShow, so that selection loads nothing.
        if (activity.firthShow) {
            activity.firthShow = false;
        } else {
            activity.data.clear();
            activity.selectAll = false;
            int c = activity.getResources().getColor(R.color.colorPrimary);
            activity.tabLayout.setTabTextColors(Color.BLACK, c);
            activity.tabLayout.setSelectedTabIndicatorColor(c);
            activity.btn_All.setTextColor(activity.getResources().getColor(R.color.colorBlack));
            activity.v_line.setVisibility(View.INVISIBLE);
            // Each tab carries its category's id, since nameless categories get no tab.
            activity.options.setProductClass((Integer) tab.getTag());
            activity.currentPage = 1;
            activity.downData("0", "0", activity.currentPage);
        }
    }
}
