package com.example.mtw.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of the placeholder RefreshableListView shown while a detail screen loads: it has no
 * rows, the list only shows its refresh header and empty / error pager.
 */
class EmptyListAdapter extends BaseAdapter {
    final Context context;

    EmptyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
