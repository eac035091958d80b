/*
 * Marks one exchange option as selected in the filter popup. It records that option's exchange ID
 * on the activity, then recolours the grid so the chosen cell has the primary colour with white
 * text and every other cell is white with grey text.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * 兑换方式网格项点击监听器
 */
class ExchangeItemClickListener implements AdapterView.OnItemClickListener {
    private final Search_Detail_Activity searchActivity;
    /**
     * The grid is read through this field rather than through parent, because
     * FilterResetClickListener calls onItemClick with a null parent and a null view.
     */
    private final GridView gv_spollish_duihuan;

    ExchangeItemClickListener(Search_Detail_Activity activity, GridView gv_spollish_duihuan) {
        this.searchActivity = activity;
        this.gv_spollish_duihuan = gv_spollish_duihuan;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes Exchangge_data, and the same index picks the grid child, so each option
        // needs a laid-out child at that index; getChildAt returns null for an index past the
        // laid-out children.
        searchActivity.duihuan_position = searchActivity.Exchangge_data.get(position).getExchangeID();
        ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(position)).getChildAt(0))
                .setBackgroundColor(searchActivity.getResources().getColor(R.color.colorPrimary));
        ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(position)).getChildAt(0))
                .setTextColor(searchActivity.getResources().getColor(R.color.colorWhite));
        // Resets every option other than the chosen one; for example, with three options and
        // position 1, cells 0 and 2 turn white with grey text.
        for (int k = 0; k < searchActivity.Exchangge_data.size(); k++) {
            if (k != position) {
                ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(k)).getChildAt(0))
                        .setBackgroundColor(searchActivity.getResources().getColor(
                                R.color.colorWhite));
                ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(k)).getChildAt(0))
                        .setTextColor(searchActivity.getResources().getColor(R.color.c8e8e8e));
            }
        }
    }
}
