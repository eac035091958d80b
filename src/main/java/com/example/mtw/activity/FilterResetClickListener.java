/*
 * Resets the filter popup by calling each grid's own item listener as if its first cell had been
 * clicked, so those listeners rebuild the selection state and colours. They receive a null parent
 * and view, so they must work from their stored grids, as ExchangeItemClickListener and
 * FirstLevelItemClickListener do.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.GridView;

/**
 * 筛选重置按钮监听器 - 将兑换方式和分类重新选为第一项
 */
class FilterResetClickListener implements View.OnClickListener {
    private final Search_Detail_Activity searchActivity;
    private final GridView gv_spollish_duihuan;
    private final GridView gv_spollish_type;

    FilterResetClickListener(Search_Detail_Activity activity, GridView gv_spollish_duihuan,
                              GridView gv_spollish_type) {
        this.searchActivity = activity;
        this.gv_spollish_duihuan = gv_spollish_duihuan;
        this.gv_spollish_type = gv_spollish_type;
    }

    @Override
    public void onClick(View v) {
        // Exchange option 0 is reselected before category 0.
        gv_spollish_duihuan.getOnItemClickListener().onItemClick(null, null, 0, 0);
        gv_spollish_type.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }
}
