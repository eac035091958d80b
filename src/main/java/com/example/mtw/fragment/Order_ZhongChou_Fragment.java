/*
 * Shows a pull-to-refresh order list through a GrouponOrderAdapter. onCreateView stores the
 * inflated view, connects a DataGetter to OnNCL, builds the adapter over listData, and lets
 * initView attach a ZhongChouOrderPagingListener. An auto-refresh starts there and again in
 * onResume.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.adapter.GrouponOrderAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;

import java.util.ArrayList;
import java.util.List;

public class Order_ZhongChou_Fragment extends Fragment {
	DataGetter dataGetor;
	RefreshableListView refreshableListView;
	GrouponOrderAdapter adapter;
	List<N_Order_Bean.ListEntity> listData = new ArrayList<>();
	N_Order_Bean order_bean = new N_Order_Bean();
	private NetworkCommunicationListener OnNCL = new ZhongChouOrderDataCallback(this);
	/**
	 * Kept as a field so initView can look up the list without taking a parameter; it is null
	 * until onCreateView runs.
	 */
	private View fragment_view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragment_view = inflater.inflate(R.layout.store_jinbi_detail_fragment, null);
		dataGetor = new DataGetter();
		dataGetor.setOnNetworkCommunicationListener(OnNCL);
		adapter = new GrouponOrderAdapter(getActivity(), listData);
		initView();
		// Must follow initView, which assigns refreshableListView; onResume repeats it, so the
		// list also reloads whenever the fragment returns to the foreground.
		refreshableListView.startAutoRefresh();
		return fragment_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshableListView.startAutoRefresh();
	}

	private void initView() {
		refreshableListView = (RefreshableListView) fragment_view.findViewById(R.id.lv_jinbi_detail);
		refreshableListView.setOnDataCallListener(new ZhongChouOrderPagingListener(this));
		refreshableListView.setAdapter(adapter);
		refreshableListView.addEmptyPager(R.layout.order_empty_view);
	}
}
