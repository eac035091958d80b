/*
 * Feeds a list of Brand objects to an Android list or dropdown, one text row per item, reusing
 * recycled row views through a ViewHolder kept in each view's tag.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.List;

/**
 * Product names of the chosen brand in the Activity_Brand_ActionGB dropdown. Each row shows one
 * Brand's name in tv_store_phone; getItem gives the Brand itself.
 */
class BrandAdapter extends BaseAdapter {
    final Activity_Brand_ActionGB activity;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show after
     * notifyDataSetChanged.
     */
    private final List<Brand> list;

    BrandAdapter(Activity_Brand_ActionGB activity, Context context, List<Brand> list) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // doesn't change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use of a row: inflate store_phone_av, look up the text view once and keep it in
        // the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.store_phone_av, null);
            holder = new ViewHolder(this);
            holder.tvphone = (TextView) convertView.findViewById(R.id.tv_store_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, for new and recycled rows alike, so a reused row never shows a
        // previous item's name.
        holder.tvphone.setText(list.get(position).getName());
        return convertView;
    }
}
