/*
 * Handles a tap in XiaoFeiProduct_Activity's three-level category popup, using the item's type to
 * tell which level was picked. Picking the id already selected just closes the popup. Otherwise
 * the label and tag are updated, lower levels are reset and their popup lists refilled, and the
 * product list reloads from page 1. Each tv_fenlei view's tag holds the selected id, with 0
 * meaning none.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.bean.CategoryBean;
import com.example.mtw.bean.CategoryLevel3;
import com.example.mtw.bean.TopCategory;

class XiaoFeiCategoryItemClickListener implements AdapterView.OnItemClickListener{

    final XiaoFeiProduct_Activity activity;

    XiaoFeiCategoryItemClickListener(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof TopCategory) {
            // Re-selecting the current top category changes nothing: the popup closes without
            // clearing lists or reloading.
            if (activity.tv_fenlei_1.getTag() != null && activity.tv_fenlei_1.getTag().equals(((TopCategory) item).getId())) {
                activity.mPopup.dismiss();
                return;
            } else {
                activity.tv_fenlei_1.setText(((TopCategory) item).getName());
                activity.tv_fenlei_1.setTag(((TopCategory) item).getId());
                // Both lower lists are cleared because a new top category voids any second or
                // third level choice. Only the second list is refilled here; the third waits for a
                // second-level pick.
                activity.popList_3.clear();
                activity.popList_2.clear();
                // A null or empty two-level list leaves popList_2 empty.
                if (((TopCategory) item).getTwoLevelList() != null && ((TopCategory) item).getTwoLevelList().size() > 0) {
                    activity.popList_2.addAll(((TopCategory) item).getTwoLevelList());
                }
                activity.tv_fenlei_2.setText("产品二级分类");
                // Tag 0 marks the level as unselected and is what the next tap's id is compared
                // against.
                activity.tv_fenlei_2.setTag(0);
                activity.tv_fenlei_3.setText("产品三级分类");
                activity.tv_fenlei_3.setTag(0);
            }
        } else if (item instanceof CategoryBean) {
            if (activity.tv_fenlei_2.getTag() != null && activity.tv_fenlei_2.getTag().equals(((CategoryBean) item).getId())) {
                activity.mPopup.dismiss();
                return;
            } else {
                activity.tv_fenlei_2.setText(((CategoryBean) item).getName());
                activity.tv_fenlei_2.setTag(((CategoryBean) item).getId());
                // A new second-level pick clears the third level but keeps the top-level choice.
                activity.popList_3.clear();
                if (((CategoryBean) item).getThreeLevelList() != null && ((CategoryBean) item).getThreeLevelList().size() > 0) {
                    activity.popList_3.addAll(((CategoryBean) item).getThreeLevelList());
                }
                activity.tv_fenlei_3.setText("产品三级分类");
                activity.tv_fenlei_3.setTag(0);
            }
        } else if (item instanceof CategoryLevel3) {
            if (activity.tv_fenlei_3 != null && activity.tv_fenlei_3.getTag().equals(((CategoryLevel3) item).getId())) {
                activity.mPopup.dismiss();
                return;
            } else {
                activity.tv_fenlei_3.setText(((CategoryLevel3) item).getName());
                activity.tv_fenlei_3.setTag(((CategoryLevel3) item).getId());
            }
        }
        // Any changed selection restarts at page 1 before getData, because
        // XiaoFeiProductPageResponse clears old rows only when pageIndex is 1. An item of any
        // other type also reaches this reload.
        activity.pageIndex = 1;
        activity.getData();
        activity.mPopup.dismiss();
    }
}
