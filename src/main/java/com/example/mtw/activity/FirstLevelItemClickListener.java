/*
 * Handles a click on a first-level category in the filter popup. It records the category's ID and,
 * as the default, the ID of its first second-level entry. It then highlights the clicked cell,
 * shows the second-level row, refills the shared list behind the second-level adapter and installs
 * a NestedSecondLevelItemClickListener bound to this position. That nested listener reads
 * searchActivity and gv_spollish_Erji through this object, which is why those two fields are
 * package-visible.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.StatusNameAdapter;
import com.example.mtw.bean.CategoryBean;

import java.util.List;

/**
 * 一级分类网格项点击监听器 - 处理一级分类选择并更新二级分类
 */
class FirstLevelItemClickListener implements AdapterView.OnItemClickListener {
    final Search_Detail_Activity searchActivity;
    private final LinearLayout ll_erjiType;
    private final GridView gv_spollish_type;
    /**
     * Backing list of erjiadapter; it is changed in place, so it must be the same list instance
     * the adapter displays.
     */
    private final List listData;
    private final StatusNameAdapter erjiadapter;
    final GridView gv_spollish_Erji;

    FirstLevelItemClickListener(Search_Detail_Activity activity, LinearLayout ll_erjiType,
                                 GridView gv_spollish_type, List listData,
                                 StatusNameAdapter erjiadapter, GridView gv_spollish_Erji) {
        this.searchActivity = activity;
        this.ll_erjiType = ll_erjiType;
        this.gv_spollish_type = gv_spollish_type;
        this.listData = listData;
        this.erjiadapter = erjiadapter;
        this.gv_spollish_Erji = gv_spollish_Erji;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ll_erjiType.setVisibility(View.VISIBLE);
        searchActivity.type_position = searchActivity.data.get(position).getId();
        // The first second-level entry becomes the default selection, so each category needs at
        // least one second-level entry; get(0) throws on an empty list.
        searchActivity.erji_position = ((CategoryBean) searchActivity.data.get(position)
                .getTwoLevelList().get(0)).getId();

        ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(position)).getChildAt(0))
                .setBackgroundColor(searchActivity.getResources().getColor(R.color.colorPrimary));
        ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(position)).getChildAt(0))
                .setTextColor(searchActivity.getResources().getColor(R.color.colorWhite));

        // Recolours every other first-level cell, matching grid children to data positions; for
        // example, clicking 2 of four categories repaints cells 0, 1 and 3.
        for (int k = 0; k < searchActivity.data.size(); k++) {
            if (k != position) {
                ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(k)).getChildAt(0))
                        .setBackgroundColor(searchActivity.getResources().getColor(
                                R.color.colorWhite));
                ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(k)).getChildAt(0))
                        .setTextColor(searchActivity.getResources().getColor(R.color.c8e8e8e));
            }
        }

        // Clearing and then calling addAll replaces the contents without swapping out the list
        // instance, and notifyDataSetChanged makes the grid redraw it.
        listData.clear();
        listData.addAll(searchActivity.data.get(position).getTwoLevelList());
        erjiadapter.notifyDataSetChanged();

        // A fresh listener is made on each click and captures the current position, so later
        // second-level clicks look up entries within this category.
        gv_spollish_Erji.setOnItemClickListener(new NestedSecondLevelItemClickListener(this, position));
    }
}
