/*
 * Shows coupons of one type in a swipe-menu list and loads them from the server. onCreateView
 * reads the type from the "id" argument. initView then builds the adapter over the shared data
 * list, attaches the swipe menu creator and the item-click handler, and starts downData with the
 * same type. Responses go to YouhuiquanDataListener, which receives this fragment.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.CouponAdapter;
import com.example.mtw.bean.Coupon;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券界面Fragment
 */
public class Fragment_Youhuiquan extends Fragment {
	/**
	 * 列表优惠卷内容
	 */
	SwipeMenuListView youhuiquan_lv;
	/**
	 * 填充数据
	 */
	List<Coupon> data = new ArrayList<Coupon>();
	/**
	 * 类型
	 */
	private int type;
	/**
	 * 适配器
	 */
	CouponAdapter adapter;

	/**
	 * data为空的时候显示
	 */
	View empty_view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_youhuiquan, null);
		// Must be read before initView, because both the adapter and the request URL use it.
		type = getArguments().getInt("id");
		initView(view);
		return view;
	}
	/**
	 * 联网获取优惠卷数据
	 * 
	 * @param type
	 */
	private void downData(int type) {
		// The coupon URL is filled with the stored login token and then the type. The request goes
		// on the application-wide Volley queue.
		String couponUrl = String.format(ServerUrls.Coupon_Url,
				AppPrefs.getToken(getActivity()), type);
		StringRequest RQ = new StringRequest(couponUrl,
				new YouhuiquanDataListener(this),
				new VolleyErrorListener(getActivity()));
		MyApplication.getmQueue().add(RQ);
	}

	private void initView(View v) {
		youhuiquan_lv = (SwipeMenuListView) v.findViewById(R.id.youhuiquan_gv);
		empty_view = v.findViewById(R.id.ll_empty);
		adapter = new CouponAdapter(getActivity(), data, type);
		youhuiquan_lv.setAdapter(adapter);
		// create a MenuCreator
		YouhuiquanMenuCreator creator = new YouhuiquanMenuCreator(this);
		// set creator
		youhuiquan_lv.setMenuCreator(creator);
		youhuiquan_lv.setOnMenuItemClickListener(onMenuItemClickListener);
		downData(type);
	}

	/**
	 * A field initializer, so it already exists when initView registers it during onCreateView.
	 */
	private com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener = new SwipeMenuItemClickListener(this);
}
