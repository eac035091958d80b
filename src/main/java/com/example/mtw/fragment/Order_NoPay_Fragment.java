/*
 * Shows a pull-to-refresh order list whose rows can be cancelled. onCreateView connects a
 * DataGetter to lis, builds an OrderListAdapter over data, and in initView gives the list an
 * OrderNoPayPageRequester and the adapter clickListener. Loading starts there and again through
 * refresh in onResume. showOrderCancelDialog binds helper listeners that hold this fragment, and
 * for confirmation the order id; cancelOrder posts the action to the server.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.OrderClickListener;
import com.example.mtw.adapter.OrderListAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.DataGetter;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Order_NoPay_Fragment extends Fragment{
	DataGetter mDataGetor;
	RefreshableListView lv_order_weifukuan;
	OrderListAdapter adapter;
	List<N_Order_Bean.ListEntity> data = new ArrayList<N_Order_Bean.ListEntity>();
	N_Order_Bean OrderBean = new N_Order_Bean();
	/**
	 * Both listeners are built at field initialization with this fragment, ready before
	 * onCreateView registers lis and initView passes clickListener to the adapter.
	 */
	private NetworkCommunicationListener lis = new OrderNoPayDataListener(this);
	public OrderClickListener clickListener = new OrderNoPayCancelCallback(this);
	String reason = "";
	CustomLayoutDialog dialog;
	private LinearLayout ll_empty;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied; initView
		// looks up lv_order_weifukuan in this layout.
		View view = inflater.inflate(R.layout.order_weifukuan_activity,null);
		mDataGetor = new DataGetter();
		mDataGetor.setOnNetworkCommunicationListener(lis);
		adapter = new OrderListAdapter(getActivity(),data);
		initView(view);
		// Must follow initView, which assigns the list; the adapter is created first because
		// initView attaches it.
		lv_order_weifukuan.startAutoRefresh();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Goes through refresh, so the list reloads on first display and each time the fragment
		// returns to the foreground.
		refresh();
	}

	/*
	 * 取消订单
	 */
	final void cancelOrder(String remarks, final int id, final int actionType) {
		// The body carries the stored token, a fixed tokenType of "1", the order id, actionType
		// and remarks; actionType is also given to the response listener, so one method covers
		// each action on this endpoint.
		Map<String, Object> map = new HashMap<>();
		map.put("token", AppPrefs.getToken(getActivity()));
		map.put("tokenType", "1");
		map.put("id", id);
		map.put("actionType", actionType);
		map.put("remarks", remarks);
		JSONObject jsonObject = new JSONObject(map);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.DeleteOrCancelled_Order, jsonObject, new OrderNoPayActionResponseListener(this,actionType),
				new VolleyErrorListener(getActivity()));
		// Queued on the shared Volley queue and returns at once; the outcome arrives on the
		// response listener or on VolleyErrorListener. The fragment must be attached, since
		// getActivity() is read for the token and the error context.
		MyApplication.getmQueue().add(request);
	}

	private void initView(View view) {
		lv_order_weifukuan = (RefreshableListView) view.findViewById(R.id.lv_order_weifukuan);
		lv_order_weifukuan.setOnDataCallListener(new OrderNoPayPageRequester(this));
		lv_order_weifukuan.setAdapter(adapter);
		adapter.setOrderClickListener(clickListener);
		lv_order_weifukuan.addEmptyPager(R.layout.order_empty_view);
	}

	/**
	 * Public reload entry; it works only after onCreateView has assigned lv_order_weifukuan.
	 */
	public void refresh() {
		lv_order_weifukuan.startAutoRefresh();
	}


	/*
	 * 展示取消订单dialog
	 */
	final void showOrderCancelDialog(final int id) {
		// Each call replaces dialog, and the order id goes only to the confirm button's listener.
		// reason is cleared, so a reopened dialog asks for a reason again.
		reason = "";
		dialog = new CustomLayoutDialog(getActivity(),R.layout.order_cancel_dialog,0.8f);
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new OrderNoPayDismissListener(this));
		RadioGroup rg_reason = (RadioGroup)dialog.findViewById(R.id.radioGroup_reason);
		rg_reason.setOnCheckedChangeListener(new OrderNoPayReasonListener(this));
		dialog.findViewById(R.id.tv_cancelOrder).setOnClickListener(new OrderNoPayCancelClickListener(this,id));
		dialog.show();
	}
}
