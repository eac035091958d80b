/*
 * Shows a pull-to-refresh order list backed by OrderListAdapter2. onCreateView connects a
 * DataGetter to OnNCL, builds the adapter over listData, and in initView gives the list a
 * YushouOrderPagingListener. An auto-refresh starts there and again in onResume.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.adapter.OrderListAdapter2;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;

import java.util.ArrayList;
import java.util.List;

/*
 *预售订单
 * 
 */


public class Order_Yushou_Fragment extends Fragment {

	DataGetter dataGetor;
	RefreshableListView refreshableListView;
	/**
	 * Uses OrderListAdapter2 rather than OrderListAdapter, and no click listener is attached to it
	 * here.
	 */
	OrderListAdapter2 adapter;
	List<N_Order_Bean.ListEntity> listData = new ArrayList<>();
	N_Order_Bean OrderBean = new N_Order_Bean();
	private NetworkCommunicationListener OnNCL = new OrderYushouDataListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_jinbi_detail_fragment, null);
		dataGetor = new DataGetter();
		dataGetor.setOnNetworkCommunicationListener(OnNCL);
		adapter = new OrderListAdapter2(getActivity(), listData);
		initView(view);
		// Must follow initView, which assigns refreshableListView; onResume repeats this so the
		// list reloads whenever the fragment returns to the foreground.
		refreshableListView.startAutoRefresh();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshableListView.startAutoRefresh();
	}

	private void initView(View view) {
		refreshableListView = (RefreshableListView) view.findViewById(R.id.lv_jinbi_detail);
		refreshableListView.setOnDataCallListener(new YushouOrderPagingListener(this));
		refreshableListView.setAdapter(adapter);
		refreshableListView.addEmptyPager(R.layout.order_empty_view);
	}
}
