/*
 * Handles a pick in the activity's popup list, which may hold Brand or ProductItem entries. It
 * copies the chosen row's text into tvArrow, stores the chosen id on the activity and closes the
 * popup.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.mtw.R;

class BrandPopupItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Brand_ActionGB activity;
    final TextView tvArrow;

    BrandPopupItemClickListener(Activity_Brand_ActionGB activity,
                                TextView tvArrow) {
        this.activity = activity;
        this.tvArrow = tvArrow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View clickedView, int position,
                            long id) {
        // The row view is found by its offset from lv_brand's first visible position; for example,
        // position 5 with first visible position 3 reads child 2.
        TextView view = (TextView) parent.getChildAt(
                position - activity.lv_brand.getFirstVisiblePosition())
                .findViewById(R.id.tv_store_phone);
        tvArrow.setText(view.getText().toString());

        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof Brand) {
            Brand item = (Brand) obj;
            activity.brand_id = item.getId();
            // Prices are shown by concatenating the doubles read from brand_list at the same
            // position with "", so 12.5 shows as "12.5".
            activity.et_huodong_xiaoshoujia.setText(""
                    + (activity.brand_list.get(position)).getSalePrice());
            activity.et_huodong_shichang.setText(""
                    + (activity.brand_list.get(position)).getMarketPrice());
        } else if (obj instanceof ProductItem) {
            ProductItem Proditem = (ProductItem) obj;
            // Product ids arrive as strings and are parsed to int here.
            activity.product_Id = Integer.parseInt(Proditem.getId());
        }

        // Runs for every pick, whatever the item type.
        activity.mPopup.dismiss();
    }
}
