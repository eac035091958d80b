/*
 * Lists upcoming hot-sale products. onCreateView builds the list and adapter, posts a request for
 * page 1 and sets HotRobYugaoItemClickListener. HotRobYugaoResponseListener receives this
 * fragment, and refreshData appends a response's products to the shared data list.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.HotRobAdapter;
import com.example.mtw.bean.ProductItem;
import com.example.mtw.bean.ProductListResponse;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 热抢预告fragment
 * 
 */
public class HotRob_Yugao_Fragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.hotrob_fragment_leibie, null);
		initView(v);
		// initView must run first, because lv and the adapter are assigned there.
		initData(currentPage);
		// 设置listView的item点击事件
		lv.setOnItemClickListener(new HotRobYugaoItemClickListener(this));
		return v;
	}

	/**
	 * 当前页码
	 */
	private int currentPage = 1;

	private void initData(int cur) {
		Map<String, Object> jsonObj = new HashMap<String, Object>();
		// The JSON body carries the page index and a fixed type of 2, e.g.
		// {"pageIndex":1,"type":2} for the first page.
		jsonObj.put("pageIndex", cur);
		jsonObj.put("type", 2);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.HotrobUrl, new JSONObject(jsonObj),
				new HotRobYugaoResponseListener(this),
				new VolleyErrorListener(getActivity()));
		MyApplication.getmQueue().add(jsonObjectRequest);

	}
	

	final void refreshData(ProductListResponse bean) {
		// Appends without clearing and needs a non-null list, since addAll on null throws.
		data.addAll(bean.getList());
		adapter.notifyDataSetChanged();
	}

	private ListView lv;
	private HotRobAdapter adapter;
	/**
	 * 产品数据bean的list
	 */
	List<ProductItem> data = new ArrayList<ProductItem>();

	private void initView(View v) {
		lv = (ListView) v.findViewById(R.id.lv_hotrob_leibie);
		adapter = new HotRobAdapter(getActivity(), data);
		lv.setAdapter(adapter);
	}
}
