/*
 * Item-click handler for the product screen's shared popup list, which may hold category entries
 * or brands. The clicked item's runtime type decides which field is filled: its text takes the
 * name and its view tag holds the ID. The popup is then dismissed.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.bean.ActivityEntry;
import com.example.mtw.myStore.bean.BrandBean;

class CategoryBrandPickListener implements AdapterView.OnItemClickListener {
    final Activity_Chanpin_Add activity;

    CategoryBrandPickListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Object itemAtPosition = parent.getItemAtPosition(position);
        if (itemAtPosition instanceof ActivityEntry) {
            activity.et_fenlei.setTag(((ActivityEntry) itemAtPosition).getID());
            activity.et_fenlei.setText(((ActivityEntry) itemAtPosition).getName());
        } else if (itemAtPosition instanceof BrandBean) {
            activity.et_pinpai.setTag(((BrandBean) itemAtPosition).getId());
            activity.et_pinpai.setText(((BrandBean) itemAtPosition).getName());
        }
        // Dismissal runs even when the item is neither type, so clicking any row closes the popup.
        activity.mPopup.dismiss();
    }
}
