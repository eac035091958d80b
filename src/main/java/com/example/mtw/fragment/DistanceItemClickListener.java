/*
 * Applies a choice from the distance popup list: shows the chosen label, closes the popup and
 * updates the map area.
 */
package com.example.mtw.fragment;

import android.view.View;
import android.widget.AdapterView;

// 距离返回点击事件
class DistanceItemClickListener implements AdapterView.OnItemClickListener {
    final Weixing_Fragment fragment;

    DistanceItemClickListener(Weixing_Fragment elemeFragment) {
        fragment = elemeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // position indexes distances and is also passed to updateMapArea, so both must follow the
        // same list order.
        fragment.beside_distance_tv.setText(fragment.distances[position]);

        if (fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
        fragment.updateMapArea(position);
    }

}
