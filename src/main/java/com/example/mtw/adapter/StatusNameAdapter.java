/*
 * Lists CategoryBean names in single-text rows and colors each row by its position, highlighting
 * the first.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.CategoryBean;

import java.util.List;

public class StatusNameAdapter extends ViewHolderListAdapter<CategoryBean>{
	
	public StatusNameAdapter(Context context, List<CategoryBean> data) {
		super(context, data);
	}

	@Override
	public void bindViewData(Object holder,CategoryBean item, int position) {
		// Both branches set the background and the text color, so a row's look depends only on its
		// position. Position 0 gets the primary background with white text, and every other
		// position gets a white background with the c8e8e8e text color.
		if(position==0){
			((StatusNameHolder)holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
			((StatusNameHolder)holder).tvName.setTextColor(context.getResources().getColor(R.color.colorWhite));
		}else{
			((StatusNameHolder)holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
			((StatusNameHolder)holder).tvName.setTextColor(context.getResources().getColor(R.color.c8e8e8e));
		}
		((StatusNameHolder)holder).tvName.setText(item.getName());
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// This uses the same row layout and text view as HighlightNameAdapter.
		return inflater.inflate(R.layout.beside_spollish_item, null);
	}

	@Override
	public Object buildHolder(View view) {
		StatusNameHolder holder=new StatusNameHolder(this);
		holder.tvName=(TextView)view.findViewById(R.id.spollish_tvName);
		return holder;
	}

}
