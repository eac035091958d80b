/*
 * Answers a dialog list's refresh and load-more requests by asking the DataGetter for the
 * sub-member list endpoint with the same parameter map.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.bean.SubMemberInfo;
import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.util.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

class XiaXianRefreshListener implements OnDataCallListener {
	final XiaXianAdapter adapter;
	Map map;
	final SubMemberInfo listBean;
	final DataGetter mDataGetor;

	XiaXianRefreshListener(XiaXianAdapter adapter, SubMemberInfo listBean, DataGetter mDataGetor) {
		this.adapter = adapter;
		this.listBean = listBean;
		this.mDataGetor = mDataGetor;
		// The map copies the activity's shared parameters and adds memberId, so each dialog
		// requests the clicked member's sub-members; it is built once, so later changes to the
		// activity's map do not reach it.
		map = new HashMap<String, String>();
		map.putAll(((XiaXianList_Activity) adapter.context).getMap());
		map.put("memberId", listBean.getMemberId());

	}

	@Override
	public void onGetMoreCall() {
		final String getPaycode = ApiEndpoints.getStoreXiaxianList;
		mDataGetor.getMoreData(getPaycode, map);
	}

	@Override
	public void onRefreshCall() {
		final String getPaycode = ApiEndpoints.getStoreXiaxianList;
		mDataGetor.getNewData(getPaycode, map);
	}
}
