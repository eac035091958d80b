/*
 * Holds the views of one picture grid item, looked up once from the inflated item view: the image,
 * the item and edit containers, and the edit and delete controls.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.mtw.R;

class EditItemHolder {
	final PicGridAdapter adapter ;
	ImageView pic;
	View iv_to_edit;
	View iv_to_delete;
	View ll_item;
	View ll_edit;

	public EditItemHolder(PicGridAdapter adapter,View view) {
		this.adapter = adapter;
		pic = (ImageView) view.findViewById(R.id.imageView1);
		ll_item = view.findViewById(R.id.ll_citem);
		ll_edit = view.findViewById(R.id.ll_edit);
		ll_edit = view.findViewById(R.id.ll_edit);
		iv_to_edit = view.findViewById(R.id.iv_to_edit);
		iv_to_delete = view.findViewById(R.id.iv_to_delete);
	}
}
