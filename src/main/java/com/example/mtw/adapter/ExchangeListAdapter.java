/*
 * Lists exchange entries as single-line text rows. It supplies the three hooks a
 * ViewHolderListAdapter uses: the row view, the row's holder, and the binding of each item to that
 * holder.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ExchangeForm;

import java.util.List;

public class ExchangeListAdapter extends ViewHolderListAdapter<ExchangeForm> {
    public ExchangeListAdapter(Context context, List<ExchangeForm> list) {
        super(context, list);
    }

    @Override
    public void bindViewData(Object holder, ExchangeForm data, int position) {
        // Only the row at position 0 gets the primary background and white text. Nothing here sets
        // colours for any other position.
        if (position == 0) {
            ((ExchangeViewHolder) holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            ((ExchangeViewHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        ((ExchangeViewHolder) holder).tvName.setText(data.getExchangeName());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so the root's layout parameters are not
        // resolved against a parent here.
        return inflater.inflate(R.layout.beside_spollish_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        ExchangeViewHolder holder = new ExchangeViewHolder(this);
        // The holder keeps the name view so that binding a row needs no further lookups.
        holder.tvName = (TextView) convertView.findViewById(R.id.spollish_tvName);
        return holder;
    }
}
