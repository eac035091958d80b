/*
 * Applies a choice from the type popup list in Weixing_Fragment: shows the chosen type's label and
 * closes the popup.
 */
package com.example.mtw.fragment;

import android.view.View;
import android.widget.AdapterView;

// 类型返回监听
    class TypeItemClickListener implements AdapterView.OnItemClickListener {
    final Weixing_Fragment fragment;

    TypeItemClickListener(Weixing_Fragment elemeFragment) {
        fragment = elemeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // position must be a valid index into types. Unlike the distance choice, no map update
        // follows.
        fragment.beside_type_tv.setText(fragment.types[position]);

        if (fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
    }

}
