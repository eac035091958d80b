/*
 * When a product is picked from a list, records it as the chosen product on the brand action
 * screen: its name goes into tv_pinpai and pinpainame, its id into product_Id, and isPopSelect is
 * set true.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.mtw.myStore.bean.ProductBean;

class BrandNameItemClickListener implements OnItemClickListener {
    BrandNameItemClickListener(final Activity_Brand_Action brandAction){
        this.brandAction = brandAction;
    }
    private final Activity_Brand_Action brandAction;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        brandAction.isPopSelect = true;
        brandAction.pinpainame = "";
        ProductBean bean = (ProductBean) parent.getItemAtPosition(position);
        brandAction.tv_pinpai.setText(bean.getName());
        // Puts the cursor after the last character of the name just written.
        brandAction.tv_pinpai.setSelection(brandAction.tv_pinpai.getText().toString().length());
        brandAction.pinpainame = bean.getName();
        brandAction.product_Id = bean.getId();
    }
}
