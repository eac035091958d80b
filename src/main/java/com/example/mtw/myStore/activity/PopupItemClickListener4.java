/*
 * Handles a pick in the brand action screen's popup list. It copies the chosen row's
 * tv_store_phone text into tvArrow, then by item type stores a brand id and reloads the default
 * detail, or stores a product id, and always closes the popup.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.bean.BrandBean2;
import com.example.mtw.myStore.bean.ProductBean;

class PopupItemClickListener4 implements OnItemClickListener {
    PopupItemClickListener4(final Activity_Brand_Action brandAction,final TextView tvArrow) {
        this.brandAction = brandAction;
        this.tvArrow = tvArrow;
    }
    private final Activity_Brand_Action brandAction;
    private final TextView tvArrow;

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // getChildAt counts only rows on screen, so the adapter position is shifted by lv_brand's
        // first visible position; position 7 with first visible 5 gives child 2.
        int firstAt = position - brandAction.lv_brand.getFirstVisiblePosition();
        View view = l.getChildAt(firstAt);
        TextView tv = (TextView) view.findViewById(R.id.tv_store_phone);
        tvArrow.setText(tv.getText().toString());
        Object itemObj = l.getItemAtPosition(position);
        if (itemObj instanceof BrandBean2) {
            brandAction.brand_id = ((BrandBean2) itemObj).getId();
            // A new brand requests its default detail again, which refills the edit fields through
            // the handler.
            brandAction.defaultShow();
        } else if (itemObj instanceof ProductBean) {
            brandAction.product_Id = ((ProductBean) itemObj).getId();
        }
        // Dismissed for any item type, including one that is neither brand nor product.
        brandAction.mPopup.dismiss();
    }
}
