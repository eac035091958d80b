/*
 * Shows a pull-to-refresh list of orders, and lets the user cancel or delete an order.
 * onCreateView wires a DataGetter to the NetworkCommunicationListener lis, builds an
 * OrderListAdapter over data, and attaches that adapter and an OrderDataSource to the list in
 * initView. It then starts an auto-refresh, which onResume and refresh repeat. Row actions reach
 * clickListener through the adapter. The dialog methods bind helper listeners that hold this
 * fragment, and for confirmation the order id. cancelOrder posts the chosen action to the server.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.mtw.customview.dialog.DoubleButtonDialog;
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

public class Order_Hotrab_Fragment extends Fragment {
	RefreshableListView lv_order;
	OrderListAdapter adapter;
	/**
	 * Row list handed to the adapter when the view is created; like the other package-private
	 * fields, the helper listeners built with this fragment can reach it.
	 */
	List<N_Order_Bean.ListEntity> data = new ArrayList<N_Order_Bean.ListEntity>();
	N_Order_Bean OrderBean = new N_Order_Bean();
	DataGetter mDataGetor;
	/**
	 * Both listeners are created at field initialization with this fragment, so they already exist
	 * when onCreateView gives lis to the DataGetter and initView gives clickListener to the
	 * adapter.
	 */
	private NetworkCommunicationListener lis = new OrderDataCallback(this);
	public OrderClickListener clickListener = new OrderActionListener(this);
	CustomLayoutDialog dialog;
	DoubleButtonDialog deleteDialog;
	String reason = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied; initView
		// looks up lv_jinbi_detail in this layout.
		View view = inflater.inflate(R.layout.store_jinbi_detail_fragment,null);
		mDataGetor = new DataGetter();
		mDataGetor.setOnNetworkCommunicationListener(lis);
		adapter = new OrderListAdapter(getActivity(), data);
		initView(view);
		// Must follow initView, which assigns lv_order; the DataGetter and adapter are built first
		// because initView hands the adapter to the list.
		lv_order.startAutoRefresh();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs after onCreateView, so a reload starts both on first display and each time
		// the fragment returns to the foreground.
		lv_order.startAutoRefresh();
	}

	/*
	 * 取消订单
	 */
	final void cancelOrder(String remarks, final int id, final int actionType) {
		// The body carries the stored token, a fixed tokenType of "1", the order id, actionType
		// and remarks; actionType is also given to the response listener, so this one method
		// serves every action on this endpoint.
		Map<String, Object> map = new HashMap<>();
		map.put("token", AppPrefs.getToken(getActivity()));
		map.put("tokenType", "1");
		map.put("id", id);
		map.put("actionType", actionType);
		map.put("remarks", remarks);
		JSONObject jsonObject = new JSONObject(map);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.DeleteOrCancelled_Order, jsonObject, new OrderActionResponseListener(this,actionType),
				new VolleyErrorListener(getActivity()));
		// Queued on the application-wide Volley queue and returns at once; the result arrives
		// later on the response listener, or on VolleyErrorListener on failure. The fragment must
		// be attached, since getActivity() supplies the token and the error listener's context.
		MyApplication.getmQueue().add(request);
	}

	private void initView(View view) {
		lv_order = (RefreshableListView) view.findViewById(R.id.lv_jinbi_detail);
		lv_order.setOnDataCallListener(new OrderDataSource(this));
		lv_order.setAdapter(adapter);
		adapter.setOrderClickListener(clickListener);
		lv_order.addEmptyPager(R.layout.order_empty_view);
	}

	/**
	 * A new two-button confirmation dialog is built on every call; the positive listener carries
	 * the order id, the negative one only the fragment.
	 */
	final void showDeleteOrderDialog(final int id) {
		deleteDialog = new DoubleButtonDialog(getActivity());
		deleteDialog.setHint("确定要删除该订单吗？");
		deleteDialog.setTitle("提示");
		deleteDialog.setOnNegativeClickListener(new DeleteDialogNegativeListener(this));
		deleteDialog.setOnPositiveClickListener(new CancelDialogPositiveListener(this,id));
		deleteDialog.setPostext("确定");
		deleteDialog.setNegtext("取消");
		deleteDialog.show();
	}

	/*
	 * 展示取消订单dialog
	 */
	final void showOrderCancelDialog(final int id) {
		// Each call replaces dialog, and only the confirm button's listener gets the order id.
		// reason is cleared, so a reopened dialog asks for a reason again.
		reason = "";
		dialog = new CustomLayoutDialog(getActivity(),R.layout.order_cancel_dialog,0.8f);
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissListener(this));
		RadioGroup rg_reason = (RadioGroup)dialog.findViewById(R.id.radioGroup_reason);
		rg_reason.setOnCheckedChangeListener(new CancelReasonCheckListener(this));
		dialog.findViewById(R.id.tv_cancelOrder).setOnClickListener(new CancelConfirmClickListener(this,id));
		dialog.show();
	}

	/**
	 * Public way to reload the list from outside; it works only after onCreateView has assigned
	 * lv_order.
	 */
	public void refresh() {
		lv_order.startAutoRefresh();
	}


}
