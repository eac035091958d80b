/*
 * Handles clicks in the second-level grid using the first category's entries. It stores the
 * clicked entry's ID and highlights the clicked cell while resetting the others. It always reads
 * from data.get(0), unlike NestedSecondLevelItemClickListener, which uses a captured category
 * position.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.CategoryBean;
import com.example.mtw.bean.TopCategory;

/**
 * 二级分类网格项点击监听器 - 处理二级分类选择
 */
class SecondLevelItemClickListener implements AdapterView.OnItemClickListener {
    private final Search_Detail_Activity searchActivity;
    private final GridView gv_spollish_Erji;

    SecondLevelItemClickListener(Search_Detail_Activity activity, GridView gv_spollish_Erji) {
        this.searchActivity = activity;
        this.gv_spollish_Erji = gv_spollish_Erji;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 3 yields the ID of entry 3 in the second-level list of the first
        // category.
        searchActivity.erji_position = ((CategoryBean) (((TopCategory) searchActivity.data
                .get(0)).getTwoLevelList().get(position))).getId();

        ((TextView) ((LinearLayout) view).getChildAt(0))
                .setBackgroundColor(searchActivity.getResources().getColor(R.color.colorPrimary));
        ((TextView) ((LinearLayout) view).getChildAt(0))
                .setTextColor(searchActivity.getResources().getColor(R.color.colorWhite));

        // The loop bound is the first category's entry count, but cells come from the grid, where
        // getChildAt returns null for any index without a laid-out child.
        for (int k = 0; k < (searchActivity.data.get(0)).getTwoLevelList()
                .size(); k++) {
            // Views are compared by identity, so the clicked cell keeps its highlight.
            if (gv_spollish_Erji.getChildAt(k) != view) {
                // Skips indexes that have no laid-out cell instead of casting null.
                if (gv_spollish_Erji.getChildAt(k) != null) {
                    ((TextView) ((LinearLayout) gv_spollish_Erji.getChildAt(k))
                            .getChildAt(0)).setBackgroundColor(searchActivity.getResources().getColor(
                            R.color.colorWhite));
                    ((TextView) ((LinearLayout) gv_spollish_Erji.getChildAt(k))
                            .getChildAt(0)).setTextColor(searchActivity.getResources()
                            .getColor(R.color.c8e8e8e));
                }
            }
        }
    }
}
