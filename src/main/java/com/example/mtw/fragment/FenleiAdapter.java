/*
 * Supplies one row per top-level category in FenLei_Fragemt.list. Each row's height is taken from
 * the visible-window rectangle that FenleiPreDrawListener records in outRect.
 */
package com.example.mtw.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.TopCategory;
import com.zhy.autolayout.AutoLinearLayout.LayoutParams;

class FenleiAdapter extends BaseAdapter {
    final FenLei_Fragemt fragment;

    FenleiAdapter(FenLei_Fragemt fenLei_Fragemt) {
        fragment = fenLei_Fragemt;
    }

    @Override
    public int getCount() {

        // One row per top-level category that has arrived.
        return fragment.list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View v = LayoutInflater.from(fragment.getActivity()).inflate(
                R.layout.fenlei_item, null);

        LinearLayout ll_lv = (LinearLayout) v.findViewById(R.id.ll_lv);

        // 可用高度平分给六个条目
        int height = (fragment.outRect.height() - 125) / 6;
        // Example: a 1920-pixel outRect gives (1920 - 125) / 6 = 299 pixels per row, and the width
        // is fixed at 200. outRect must already be measured, or the height is worked out from
        // zero.
        LayoutParams params = new LayoutParams(200, height);

        TextView tv=(TextView) v.findViewById(R.id.tv_item);
        // Each element of list is cast to TopCategory, so list must hold only that type.
        tv.setText(((TopCategory) fragment.list.get(i)).getName())  ;

        ll_lv.setLayoutParams(params);

        return v;
    }
}
