/*
 * Opens the sub-member dialog for a row's member only when the activity has no dialog open, so
 * rows inside an open dialog's own list do nothing when tapped.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.myStore.bean.SubMemberInfo;

class XiaXianItemClickListener implements View.OnClickListener{
	final XiaXianAdapter adapter;
	final SubMemberInfo listBean;
	XiaXianItemClickListener(XiaXianAdapter adapter, SubMemberInfo listBean){
		this.adapter = adapter;
		this.listBean = listBean;
	}

	@Override
	public void onClick(View v) {
		if (((XiaXianList_Activity) adapter.context)
				.getDialogs().size() == 0) {
			adapter.showXiaxian(listBean);
		}
	}
}
