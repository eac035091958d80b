/*
 * Lists TopCategory names in single-text rows and gives the first row the primary background with
 * white text.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.TopCategory;

import java.util.List;

public class HighlightNameAdapter extends ViewHolderListAdapter<TopCategory>{
	
	public HighlightNameAdapter(Context context, List<TopCategory> data) {
		super(context, data);
	}

	@Override
	public void bindViewData(Object holder,TopCategory item, int position) {
		// Only position 0 has its colors set; rows at other positions change just their text and
		// keep whatever colors their view already has.
		if(position==0){
			((HighlightNameHolder)holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
			((HighlightNameHolder)holder).tvName.setTextColor(context.getResources().getColor(R.color.colorWhite));
		}
		((HighlightNameHolder)holder).tvName.setText(item.getName());
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.beside_spollish_item, null);
	}

	@Override
	public Object buildHolder(View view) {
		HighlightNameHolder holder=new HighlightNameHolder(this);
		// This uses the same layout and text view id as StatusNameAdapter.
		holder.tvName=(TextView)view.findViewById(R.id.spollish_tvName);
		return holder;
	}

}
