/*
 * Shows an after-sale list page whose list uses the ll_empty layout as its empty view;
 * onCreateView reads the type before building the view.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.mtw.R;
import com.example.mtw.adapter.ShouhouListAdapter;

/**
 * 售后界面Fragment
 * 
 */
public class Fragment_Shouhou extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_shouhou, null);
		// The fragment needs an arguments Bundle; if the "id" key is missing, getInt yields 0.
		type = getArguments().getInt("id");
		initView(v);
		return v;
	}

	private ListView lv_shouhou;
	/**
	 * 类型,从参数"id"读取
	 */
	private int type;
	private ShouhouListAdapter adapter;

	private void initView(View v) {
		lv_shouhou = (ListView) v.findViewById(R.id.lv_shouhou);
		LinearLayout ll_empty = (LinearLayout) v.findViewById(R.id.ll_empty);
		lv_shouhou.setEmptyView(ll_empty);
	}
}
