/*
 * Handles clicks in the second-level grid after a first-level category has been chosen. It stores
 * the clicked entry's ID as the selected second-level category, looked up in the category captured
 * when this listener was made. It then recolours the grid so only the clicked view is highlighted.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.CategoryBean;

/**
 * 嵌套二级分类网格点击监听器
 */
class NestedSecondLevelItemClickListener implements AdapterView.OnItemClickListener {
    private final FirstLevelItemClickListener firstLevelListener;
    /**
     * Index into searchActivity.data of the first-level category this listener was created for;
     * the position passed to onItemClick is the second-level index.
     */
    private final int position1;

    NestedSecondLevelItemClickListener(FirstLevelItemClickListener firstLevel, int position) {
        this.firstLevelListener = firstLevel;
        this.position1 = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, with position1 at 2 and a click at position 0, the ID comes from
        // data.get(2).getTwoLevelList().get(0).
        firstLevelListener.searchActivity.erji_position = ((CategoryBean) (firstLevelListener.searchActivity.data
                .get(position1).getTwoLevelList().get(position))).getId();

        ((TextView) ((LinearLayout) view).getChildAt(0))
                .setBackgroundColor(firstLevelListener.searchActivity.getResources().getColor(R.color.colorPrimary));
        ((TextView) ((LinearLayout) view).getChildAt(0))
                .setTextColor(firstLevelListener.searchActivity.getResources().getColor(R.color.colorWhite));

        // Walks the grid's current children rather than the data list and compares by view
        // identity. This means only laid-out cells are repainted, and the real clicked view must
        // be passed in, not null.
        for (int k = 0; k < firstLevelListener.gv_spollish_Erji.getChildCount(); k++) {
            if (firstLevelListener.gv_spollish_Erji.getChildAt(k) != view) {
                ((TextView) ((LinearLayout) firstLevelListener.gv_spollish_Erji.getChildAt(k))
                        .getChildAt(0)).setBackgroundColor(firstLevelListener.searchActivity.getResources().getColor(
                        R.color.colorWhite));
                ((TextView) ((LinearLayout) firstLevelListener.gv_spollish_Erji.getChildAt(k))
                        .getChildAt(0)).setTextColor(firstLevelListener.searchActivity.getResources()
                        .getColor(R.color.c8e8e8e));
            }
        }
    }
}
