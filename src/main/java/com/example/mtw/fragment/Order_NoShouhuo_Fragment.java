/*
 * Shows a pull-to-refresh order list with no row actions. onCreateView connects a DataGetter to
 * the listener lis, builds an OrderListAdapter over data, and in initView gives the list an
 * OrderNoShouhuoPageRequester. It starts an auto-refresh there and again in onResume.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.mtw.R;
import com.example.mtw.adapter.OrderListAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;

import java.util.ArrayList;
import java.util.List;

public class Order_NoShouhuo_Fragment extends Fragment{
	DataGetter mDataGetor;
	RefreshableListView lv_order_weifukuan;
	OrderListAdapter adapter;
	List<N_Order_Bean.ListEntity> data = new ArrayList<N_Order_Bean.ListEntity>();
	N_Order_Bean OrderBean = new N_Order_Bean();
	/**
	 * Created at field initialization with this fragment, so it exists before onCreateView
	 * registers it on the DataGetter.
	 */
	private NetworkCommunicationListener lis = new OrderNoShouhuoDataListener(this);
	private LinearLayout ll_empty;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_weifukuan_activity,null);
		mDataGetor = new DataGetter();
		mDataGetor.setOnNetworkCommunicationListener(lis);
		adapter = new OrderListAdapter(getActivity(),data);
		initView(view);
		// Must come after initView, which assigns lv_order_weifukuan; onResume repeats this so the
		// list also reloads when the fragment returns to the foreground.
		lv_order_weifukuan.startAutoRefresh();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		lv_order_weifukuan.startAutoRefresh();
	}
	
	private void initView(View view) {
		lv_order_weifukuan = (RefreshableListView) view.findViewById(R.id.lv_order_weifukuan);
		lv_order_weifukuan.setOnDataCallListener(new OrderNoShouhuoPageRequester(this));
		lv_order_weifukuan.setAdapter(adapter);
		lv_order_weifukuan.addEmptyPager(R.layout.order_empty_view);
	}
}
