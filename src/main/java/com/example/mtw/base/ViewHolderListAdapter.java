/*
 * Subclasses supply the three hooks and leave getView alone; buildConvertView gets only the
 * inflater, not the parent, so rows are built without parent layout params.
 */
package com.example.mtw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 使用ViewHolder的列表Adapter.
 * 新行: buildConvertView 生成行视图，buildHolder 生成其holder(存为行视图的tag)；
 * 复用的行取tag中的holder；然后 bindViewData(holder, 该行数据, position).
 */
public abstract class ViewHolderListAdapter<T> extends BaseListAdapter<T> {

	public ViewHolderListAdapter(Context context, List<T> listData) {
		super(context, listData);
	}

	public abstract View buildConvertView(LayoutInflater inflater);

	public abstract Object buildHolder(View convertView);

	public abstract void bindViewData(Object holder, T data, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object holder;
		if (convertView == null) {
			convertView = buildConvertView(layoutInflater);
			holder = buildHolder(convertView);
			// The row view's tag holds the holder, so subclasses must not put their own tag on
			// that view.
			convertView.setTag(holder);
		} else {
			holder = convertView.getTag();
		}
		// Binding runs for new and reused rows alike, so bindViewData must reset every field it
		// sets.
		bindViewData(holder, getItem(position), position);
		return convertView;
	}
}
