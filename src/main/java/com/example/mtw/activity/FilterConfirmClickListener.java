/*
 * Applies the filter popup. It copies the chosen first-, second- and third-level categories, the
 * exchange type and the current search text into the query options, restarts at page 0, clears the
 * old results, requests new data and closes the popup.
 */
package com.example.mtw.activity;

import android.view.View;

/**
 * 筛选确认按钮监听器 - 应用筛选条件
 */
class FilterConfirmClickListener implements View.OnClickListener {
    private final Search_Detail_Activity searchActivity;

    FilterConfirmClickListener(Search_Detail_Activity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is used as typed, without trimming.
        String keyWords = searchActivity.et_search.getText().toString();
        searchActivity.options.setPageIndex(0);
        searchActivity.options.setProductClass(searchActivity.type_position);
        searchActivity.options.setProductClass_Two(searchActivity.erji_position);
        searchActivity.options.setProductClass_Three(searchActivity.three_position);
        searchActivity.options.setType(searchActivity.duihuan_position);
        searchActivity.options.setKeyWords(keyWords);
        // Results are cleared before downData, so the new first page does not append to the old
        // list.
        searchActivity.result_data.clear();
        searchActivity.downData();
        searchActivity.popupWindow.dismiss();
    }
}
