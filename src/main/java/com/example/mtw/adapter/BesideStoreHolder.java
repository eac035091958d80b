/*
 * Caches the eight row views that BesideStoreAdapter.buildHolder finds, plus the adapter that
 * created the holder.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BesideStoreHolder {
		TextView beside_item_iphone;
		TextView beside_item_title;
		ImageView iv_store_xiaotu;
		ImageView iv_store_QRCode;
		ImageView iv_store_datu;
		ImageView beside_item_logo;
		TextView tv_beside_item_xiangmuName;
		TextView beside_item_xiangmu;
		
	final BesideStoreAdapter adapter;
	 BesideStoreHolder(BesideStoreAdapter adapter) {
		this.adapter = adapter;
	 }
}
