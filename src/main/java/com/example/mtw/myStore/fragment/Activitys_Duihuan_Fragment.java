/*
 * Lists exchangeable gold activities. onCreateView builds the list and its adapter, then downData
 * posts pageIndex 1 and pageSize 20 to HuodongJinbiAllList, and DuihuanListListener handles the
 * reply. No code here moves to a later page, so at most the first 20 rows are requested. The load
 * runs once per view creation, not on each resume.
 */
package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.adapter.ActivityRewardListAdapter;
import com.example.mtw.myStore.bean.Huodong_AllList_Bean;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activitys_Duihuan_Fragment extends Fragment {

	private ListView listView;
	ActivityRewardListAdapter adapter;
	List<Huodong_AllList_Bean.ListBean> data = new ArrayList<Huodong_AllList_Bean.ListBean>();
	com.example.mtw.myStore.bean.Huodong_AllList_Bean bean = new com.example.mtw.myStore.bean.Huodong_AllList_Bean();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_normal_fragment, null);
		initView(view);
		downData();
		return view;
	}

	private void downData() {
		// This request carries no token, unlike the request in the exchanged-list fragment.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pageIndex", 1);
		map.put("pageSize", 20);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.HuodongJinbiAllList, new JSONObject(map),
				new DuihuanListListener(this), new VolleyErrorListener(
						getActivity()));
		MyApplication.getmQueue().add(request);
	}

	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.lv_order_normal);
		// A transparent selector means a pressed row shows no highlight.
		listView.setSelector(R.color.TRANSPARENT);
		adapter = new ActivityRewardListAdapter(getActivity(), data);
		listView.setAdapter(adapter);
	}
}
