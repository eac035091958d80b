/*
 * Lists GoldActivityItem rows fetched from Huodong_Yiduihuan_List. Each onResume empties data,
 * refreshes the adapter and calls downData, which posts a fixed page request with the user token;
 * YiduihuanListListener receives the reply. onResume uses the adapter created in initView, so it
 * depends on onCreateView having run first.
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
import com.example.mtw.myStore.adapter.ExchangedActivityAdapter;
import com.example.mtw.myStore.bean.GoldActivityItem;
import com.example.mtw.myStore.bean.GoldActivityListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activitys_Duihuan_Yiduihuan_Fragment extends Fragment {

	private ListView listView;
	ExchangedActivityAdapter adapter;
	List<GoldActivityItem> data = new ArrayList<GoldActivityItem>();
	GoldActivityListResponse bean = new GoldActivityListResponse();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_normal_fragment, null);
		initView(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is cleared before the request, so rows from an earlier visit are not shown
		// while the new reply is pending.
		data.clear();
		adapter.notifyDataSetChanged();
		downData();
	}

	private void downData() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Always page 1 with 20 rows; this class keeps no paging state.
		map.put("pageIndex", 1);
		map.put("pageSize", 20);
		// The token is read at call time, so each resume sends the token the account holds at that
		// moment.
		map.put("token", UserAccount.getInstance().getToken());
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.Huodong_Yiduihuan_List, new JSONObject(map),
				new YiduihuanListListener(this), new VolleyErrorListener(
						getActivity()));
		MyApplication.getmQueue().add(request);
	}

	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.lv_order_normal);
		listView.setSelector(R.color.TRANSPARENT);
		adapter = new ExchangedActivityAdapter(getActivity(), data);
		listView.setAdapter(adapter);
	}
}
