/*
 * Shows ongoing red-packet activities in a paged swipe-menu list, with an add button that opens
 * Activity_LieBianHongBaoAdd, a menu action that ends an activity, and a top-up flow. onResume
 * resets paging to page 1 and reloads through getData. Each request is a POST whose JSONObject
 * carries the token and call-specific fields; it is added straight to MyApplication.getmQueue(),
 * with one named listener class per endpoint. The top-up fields (dialog, buttons, edit text, text
 * views, activityId, addWay) are never assigned in this class, yet onClick uses dialog and
 * et_zhuijia_count. They must therefore be filled before a top-up button click arrives, or that
 * branch throws NullPointerException.
 */
package com.example.mtw.myStore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.RedPacketAdapter;
import com.example.mtw.myStore.activity.Activity_LieBianHongBaoAdd;
import com.example.mtw.myStore.bean.RedPacketListResponse;
import com.example.mtw.myStore.bean.Scission_Bean;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Liebian_IngFragment extends Fragment implements
		OnClickListener {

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
	// 当前页
	int pageIndex = 1;
	RedPacketListResponse bean = new RedPacketListResponse();

	/**
	 * Built when the field is initialized, so it exists before initView registers it on the list.
	 */
	private OnMenuItemClickListener onMenuItemClickListener = new LiebianIngMenuClickListener(
			this);
	private ImageView iv_add;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because the parent is null, layout params on the root of activity_liebian_ingfragment
		// are not resolved against container.
		View view = inflater.inflate(R.layout.activity_liebian_ingfragment,
				null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		listView = (SwipeMenuListView) view.findViewById(R.id.my_listview);
		// When the adapter has no rows, the ll_empty view takes the place of the list.
		listView.setEmptyView(view.findViewById(R.id.ll_empty));
		adapter = new RedPacketAdapter(getActivity(), listData);
		((ImageView) view.findViewById(R.id.iv_add)).setOnClickListener(this);
		// step 1. create a MenuCreator
		LiebianIngMenuCreator creator = new LiebianIngMenuCreator(this);
		// set creator
		listView.setMenuCreator(creator);
		// step 2. listener item click event
		listView.setOnMenuItemClickListener(onMenuItemClickListener);
		listView.setAdapter(adapter);
		// Scroll events go to LiebianIngScrollListener, which is given this fragment.
		listView.setOnScrollListener(new LiebianIngScrollListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts again from page 1 with an emptied list, so returning to the screen
		// reloads the rows instead of keeping old ones.
		pageIndex = 1;
		listData.clear();
		adapter.notifyDataSetChanged();
		getData();
	}

	public void getData() {
		// Only the first page sets isCanLoadMore back to true; later pages keep the flag's last
		// value.
		if (pageIndex == 1) {
			isCanLoadMore = true;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		params.put("pageSize", 10);
		// With pageSize 10, pageIndex 2 requests the second block of ten rows, and state 1 selects
		// ongoing packets.
		params.put("pageIndex", pageIndex);
		/**
		 * 红包状态 1：进行中 2：已结束
		 */
		params.put("state", 1);
		WaitingDialog dialog = new WaitingDialog(getActivity());
		dialog.setCancelable(false);
		dialog.setHint("加载中");
		// The dialog is shown before the request is built, and the request goes straight onto the
		// shared queue instead of through setRequest.
		dialog.show();
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.GetRedPacketList, new JSONObject(params),
				new LiebianListListener(this, dialog), new VolleyErrorListener(
						getActivity(), dialog));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Returns the list control from initView; it is null until onCreateView has run.
	 */
	public SwipeMenuListView getListView() {
		return listView;
	}

	/**
	 * Posts the record id under "Id" to EndRedPacketUrl. position is final and is passed with the
	 * dialog to LiebianIngDeleteResponseListener.
	 */
	void end(int id, final int position) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		params.put("Id", id);
		WaitingDialog dialog = new WaitingDialog(getActivity());
		dialog.setCancelable(false);
		dialog.setHint("加载中");
		dialog.show();
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.EndRedPacketUrl, new JSONObject(params),
				new LiebianIngDeleteResponseListener(this, dialog, position),
				new VolleyErrorListener(getActivity(), dialog));
		MyApplication.getmQueue().add(request);

	}

	// 追加 选择弹框
	DoubleButtonDialog dialog;
	Button btn_zhuijia_cancel;
	Button btn_zhuijia_sure;
	EditText et_zhuijia_count;
	TextView tv_liebian_shengyu;
	TextView tv_zhuijia_type;
	/**
	 * activityId starts at -1 and addWay at 0. zhuijia sends both unchanged, so if nothing has set
	 * activityId the request carries -1.
	 */
	int activityId = -1;
	int addWay = 0;

	/**
	 * Posts only the token, with no tokenType, to GetShopBalance. No waiting dialog is shown, and
	 * the error listener gets no dialog to close.
	 */
	void getShopBalance() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(map);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.GetShopBalance, jsonObject,
				new LiebianIngAddResponseListener(this),
				new VolleyErrorListener(getActivity()));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Posts only the token to GetShopJinBiBalance without a waiting dialog, and
	 * LiebianZhuijiaDialogListener handles the reply.
	 */
	void getShopJinBiBalance() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(map);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.GetShopJinBiBalance, jsonObject,
				new LiebianZhuijiaDialogListener(this),
				new VolleyErrorListener(getActivity()));
		MyApplication.getmQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		// The fragment is the click listener for iv_add, set in initView, and for any view whose
		// id matches the two top-up buttons. All other ids fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.iv_add:
			startActivity(new Intent(getActivity(),
					Activity_LieBianHongBaoAdd.class));
			break;

		case R.id.btn_zhuijia_cancel:
			// Relies on the dialog field, which nothing in this class assigns.
			dialog.dismiss();
			break;
		case R.id.btn_zhuijia_sure:
			// Only emptiness is checked: "0" or a non-numeric text such as "abc" passes through to
			// zhuijia and is sent as a string.
			String count = et_zhuijia_count.getText().toString();
			if (TextUtils.isEmpty(count)) {
				ToastManager.showToast("请输入追加的数量");
			} else {
				zhuijia(count);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends activityId, addWay and the entered amount as addMoney to ZhuijiaRedPacket.
	 */
	private void zhuijia(String addMoney) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		params.put("activityId", activityId);
		params.put("addWay", addWay);
		params.put("addMoney", addMoney);
		// This local waiting dialog hides the dialog field of the same name, so the top-up dialog
		// itself is not touched here. LiebianSubmitListener receives the waiting dialog.
		WaitingDialog dialog = new WaitingDialog(getActivity());
		dialog.setCancelable(false);
		dialog.setHint("加载中");
		dialog.show();
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.ZhuijiaRedPacket, new JSONObject(params),
				new LiebianSubmitListener(this, dialog),
				new VolleyErrorListener(getActivity(), dialog));
		MyApplication.getmQueue().add(request);
	}
}
