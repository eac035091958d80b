/*
 * Grid adapter for product pictures. Each item is either an Integer drawable id, drawn as the add
 * button with the edit row hidden, or a ProductImage loaded from its path with the edit and delete
 * controls shown. Each cell gets its own add, edit and delete listeners, which share this
 * adapter's list, its context and a lazily created picture dialog.
 */
package com.example.mtw.myStore.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.ProductImage;

import java.util.List;

public class PicGridAdapter extends BaseListAdapter<Object> {

	/**
	 * AddPicButtonListener creates this on first use, and later clicks reuse it.
	 */
	Dialog dialog;

	public PicGridAdapter(Context context, List listData) {
		super(context, listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		EditItemHolder holder;
		// Each call inflates a new view and ignores convertView, so every cell gets new listeners
		// that carry its current position.
		convertView = layoutInflater.inflate(
				R.layout.store_gridview_item_addpic, null);
		holder = new EditItemHolder(this, convertView);
		holder.ll_item.setOnClickListener(new AddPicButtonListener(this, item));
		holder.ll_edit.setVisibility(View.VISIBLE);
		holder.iv_to_edit.setOnClickListener(new EditPicListener(this,
				position));
		holder.iv_to_delete.setOnClickListener(new DeletePicListener(this,
				position));
		// The type decides the look: Integer hides the edit row and ProductImage shows it; any
		// other type keeps the row visible and leaves the image as inflated.
		if (item instanceof Integer) {
			holder.ll_edit.setVisibility(View.GONE);
			holder.pic.setImageResource((Integer) item);
		} else if (item instanceof ProductImage) {
			holder.ll_edit.setVisibility(View.VISIBLE);
			MyApplication.setImage(((ProductImage) item).getImgPath(),
					holder.pic, R.drawable.empty, R.drawable.empty);
		}
		return convertView;
	}

}
