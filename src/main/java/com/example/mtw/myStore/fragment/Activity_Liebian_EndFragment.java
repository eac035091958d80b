/*
 * Shows ended red-packet activities in a swipe-menu list that pages ten rows at a time and lets a
 * row be deleted. onResume resets to page 1, empties listData and calls getData. getData builds a
 * POST to GetRedPacketList with state 2 and attaches it to a non-cancellable waiting dialog, and
 * LiebianEndListResponseListener handles the reply. Scrolling, menu building, menu clicks and item
 * clicks each go to a separate helper class that is given this fragment. Paging state sits in
 * pageIndex and the three boolean flags, which are left package-visible.
 */
package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.RedPacketAdapter;
import com.example.mtw.myStore.bean.RedPacketListResponse;
import com.example.mtw.myStore.bean.Scission_Bean;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Liebian_EndFragment extends Fragment {

	// 列表控件
	private SwipeMenuListView listView;
	// 数据集合
	List<Scission_Bean> listData = new ArrayList<Scission_Bean>();
	RedPacketAdapter adapter;
	// 可以加载数据
	boolean isCanLoading = false;
	// 还可以加载更多
	boolean isCanLoadMore = false;
	// 正在加载
	boolean isLoading = false;
	//当前页
	int pageIndex = 1;
	/**
	 * Starts as an empty response object whose list is null; getData does not read it.
	 */
	RedPacketListResponse bean = new RedPacketListResponse();

	/**
	 * Built when the field is initialized, so it already exists when initView registers it on the
	 * list.
	 */
	private OnMenuItemClickListener onMenuItemClickListener = new LiebianEndMenuClickListener(this);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because the parent is null, layout params on the root of activity_liebian_end_fragment
		// are not resolved against container.
		View view = inflater.inflate(R.layout.activity_liebian_end_fragment,
				null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		listView = (SwipeMenuListView) view.findViewById(R.id.my_listview);
		// When the adapter has no rows, the ll_empty view is shown in place of the list.
		listView.setEmptyView(view.findViewById(R.id.ll_empty));
		adapter = new RedPacketAdapter(getActivity(), listData);
		listView.setOnItemClickListener(new LiebianItemClickListener(this));
		// step 1. create a MenuCreator
		LiebianEndMenuCreator creator = new LiebianEndMenuCreator(this);
		// set creator
		listView.setMenuCreator(creator);
		// step 2. listener item click event
		listView.setOnMenuItemClickListener(onMenuItemClickListener);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new LiebianEndScrollListener(this));
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts again from page 1 and empties the list first, so coming back to this
		// screen reloads the rows rather than keeping old ones.
		pageIndex = 1;
		listData.clear();
		// The adapter is told about the clear right away, so stale rows disappear before the reply
		// arrives.
		adapter.notifyDataSetChanged();
		getData();
	}

	public void getData() {
		// Only the first page sets isCanLoadMore back to true; for later pages the flag keeps
		// whatever value was last set.
		if (pageIndex==1) {
			isCanLoadMore = true;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		params.put("pageSize", 10);
		// With pageSize 10, pageIndex 3 asks for the third block of ten rows, and state 2 selects
		// ended packets, as the note below says.
		params.put("pageIndex", pageIndex);
		/**
		 * 红包状态 1：进行中 2：已结束
		 */
		params.put("state", 2);
		WaitingDialog dialog = new WaitingDialog(getActivity());
		// The dialog cannot be cancelled, so it stays up while the request is pending. Both the
		// response and error listeners receive this dialog.
		dialog.setCancelable(false);
		dialog.setHint("加载中");
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,ApiEndpoints.GetRedPacketList,
				new JSONObject(params),
				new LiebianEndListResponseListener(this,dialog),
				new VolleyErrorListener(getActivity(), dialog));
		// The request is handed to the dialog through setRequest before show, rather than added to
		// MyApplication.getmQueue() here.
		dialog.setRequest(request).show();
	}
	
	/**
	 * Returns the list control created in initView; it is null before onCreateView runs.
	 */
	public SwipeMenuListView getListView() {
		return listView;
	}
	/**
	 * Sends the record id under the key "Id" to DeletePacketUrl. The row position travels only to
	 * LiebianEndDeleteResponseListener, together with this fragment and the dialog.
	 */
	void delete(int id,int position){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		params.put("Id", id);
		WaitingDialog dialog = new WaitingDialog(getActivity());
		dialog.setCancelable(false);
		dialog.setHint("加载中");
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,ApiEndpoints.DeletePacketUrl,
				new JSONObject(params),
				new LiebianEndDeleteResponseListener(this,dialog,position),
				new VolleyErrorListener(getActivity(), dialog));
		dialog.setRequest(request).show();
	}
}
