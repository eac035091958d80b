/*
 * Click listener tied to one list entry; a tap asks the adapter to fetch that entry's detail by
 * its id.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.myStore.activity.Activity_GongZhongHao;

class GongZhongHaoClickListener implements View.OnClickListener {
	final Activity_GongZhongHao.ListEntity listEntity;
	final GongZhongHaoAdapter adapter;

	GongZhongHaoClickListener(
			GongZhongHaoAdapter gongZhongHaoAdapter,
			com.example.mtw.myStore.activity.Activity_GongZhongHao.ListEntity listEntity2) {
		this.adapter = gongZhongHaoAdapter;
		// The entry is captured when the row is bound, and each bind creates a fresh listener.
		this.listEntity = listEntity2;
	}

	@Override
	public void onClick(View v) {
		adapter.getUrlDatil(listEntity.getId());

	}

}
