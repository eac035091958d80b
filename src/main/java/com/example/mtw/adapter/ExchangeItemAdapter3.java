/*
 * Each cell is a bare TextView made in code, and that view doubles as its own holder, so binding
 * only sets its text.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.base.ViewHolderListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Grid of activity.main_fragment.Huodong_Activity (theme activities from Sum_Exchange_Url). The
 * reply's items arrive untyped (Gson maps), so each cell shows the item's "title".
 */
public class ExchangeItemAdapter3 extends ViewHolderListAdapter<Object> {

    public ExchangeItemAdapter3(Context context, List<Object> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // Padding is in pixels, as setPadding takes it, not density-scaled.
        cell.setPadding(16, 32, 16, 32);
        return cell;
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, Object data, int position) {
        // A non-map item is shown through String.valueOf; a missing title or null item gives an
        // empty cell, and a numeric title parsed by Gson shows as a double, e.g. 5 as "5.0".
        Object title = data instanceof Map ? ((Map) data).get("title") : data;
        ((TextView) holder).setText(title == null ? "" : String.valueOf(title));
    }
}
