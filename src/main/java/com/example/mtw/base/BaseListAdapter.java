/*
 * Base for list adapters whose count, items and ids all come from listData, with one
 * layoutInflater made from context for subclasses.
 */
package com.example.mtw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表数据的Adapter. listData 是调用者传入的集合本身(不复制)，修改后调用 notifyDataSetChanged.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;
	public List<T> listData;
	protected LayoutInflater layoutInflater;

	public BaseListAdapter(Context context, List<T> listData) {
		this.context = context;
		this.listData = listData;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows as empty, but getItem still expects a non-null list and a position
		// below its size.
		return listData == null ? 0 : listData.size();
	}

	@Override
	public T getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are added or removed.
		return position;
	}
}
