/*
 * Runs the shopping-cart tab: it loads cart items into a pull-to-refresh list, tracks which items
 * are selected, and keeps a bottom bar of count, cash and gold totals in step with that selection.
 * The select-all box recomputes those totals here. The delete icon confirms through a dialog and
 * posts the chosen cart ids. The order button reads the totals back from the bar's text and starts
 * CreateOrder_Activity with the selected items. The inflated root view is kept across view
 * re-creation, so inflation and setup happen once, while the list refreshes again on every resume.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.CartAdapter;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GouwucheFragment extends Fragment implements View.OnClickListener {

	private View view;
	Context context;
	RefreshableListView lv_gouwuche;
	CartAdapter adapter;
	private String token;

	/**
	 * Backing list shared with CartAdapter; the select-all branch reads it to fill the selection
	 * and to sum the totals.
	 */
	List<GouWuChe_Bean_New.ListBean> data = new ArrayList<GouWuChe_Bean_New.ListBean>();

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached root outlives the fragment's view, so it is detached from its old container
		// here; onCreateView returns the same object next time, and adding a view that still has a
		// parent throws IllegalStateException.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.gouwuche_activity, null);
			// context must be set before initView, which inflates the empty view from it and later
			// backs the delete dialog.
			context = getActivity();
			initView(view);
			token = AppPrefs.getToken(getActivity());
			lv_gouwuche.startAutoRefresh();
		}
		return view;
	}

	private void initView(View view) {
		((TextView) view.findViewById(R.id.title)).setText("购物车");
		view.findViewById(R.id.back).setVisibility(View.INVISIBLE);
		ImageView share = (ImageView) view.findViewById(R.id.title_more);
		share.setImageResource(R.drawable.ico_del);
		share.setVisibility(View.VISIBLE);
		view.findViewById(R.id.share).setOnClickListener(this);
		lv_gouwuche = (RefreshableListView) view.findViewById(R.id.lv_gouwuche);
		View empty = LayoutInflater.from(context).inflate(R.layout.gouwuche_empty_view, null);
		empty.findViewById(R.id.gouwuche_toGuang).setOnClickListener(this);
		adapter = new CartAdapter(getActivity(), data);
		lv_gouwuche.setAdapter(adapter);
		adapter.setFragment(this);
		lv_gouwuche.addEmptyPager(empty);
		gouwuche_count = (TextView) view
				.findViewById(R.id.gouwuche_count);
		gouwuche_bottom = (LinearLayout) view
				.findViewById(R.id.gouwuche_bottom);
		gouwuche_AllCash = (TextView) view
				.findViewById(R.id.activity_gouwuche_Cash);
		gouwuche_AllJinbi = (TextView) view
				.findViewById(R.id.activity_gouwuche_Jinbi);
		g_toOrder = (TextView) view
				.findViewById(R.id.g_toCreateOrder);
		g_toOrder.setOnClickListener(this);
		cb_all = (CheckBox) view.findViewById(R.id.cb_all);
		cb_all.setOnClickListener(this);
		lv_gouwuche.setOnDataCallListener(new CartRefreshListener(this));
	}

	TextView gouwuche_count;
	TextView gouwuche_AllCash;
	TextView gouwuche_AllJinbi;

	CheckBox cb_all;

	private LinearLayout gouwuche_bottom;
	private TextView g_toOrder;

	/**
	 * Accessors for the totals bar; anything writing these labels must keep count and gold as
	 * integer text and cash as decimal text, because createOrder parses them back.
	 */
	public TextView getGouwuche_AllCash() {
		return gouwuche_AllCash;
	}

	public TextView getGouwuche_AllJinbi() {
		return gouwuche_AllJinbi;
	}

	public LinearLayout getGouwuche_bottom() {
		return gouwuche_bottom;
	}

	public TextView getGouwuche_count() {
		return gouwuche_count;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.share:
				// checkData is re-pointed at the adapter's current selection, and
				// deleteCartSomeOne builds its ids from this field; the size check keeps the
				// dialog from appearing with nothing selected.
				checkData = adapter.getCheckData();
				if (checkData.size() < 1) {
					ToastManager.showToast("请选择要删除的产品");
				} else {
					new AlertDialog.Builder(context)
							.setMessage("确定要将产品从购物车中移除吗？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new CartDeleteDialogListener(this))
							.create().show();
				}
				break;
			case R.id.cb_all:
				if (cb_all.isChecked()) {
					// Selecting all replaces the adapter's selection with every loaded row and
					// sums quantity-weighted totals, e.g. rows (qty 2, price 10.5, gold 3) and
					// (qty 1, price 4.0, gold 0) give count 3, cash 25.0, gold 6.
					adapter.getCheckData().clear();
					adapter.getCheckData().addAll(data);
					int count = 0;
					double allCash = 0;
					int allJinbi = 0;
					for (int i = 0; i < data.size(); i++) {
						count = count + data.get(i).getShoppingCartNumber();
						int num = data.get(i).getShoppingCartNumber();
						double price = data.get(i).getMemberPrice();
						int jinbi = data.get(i).getExchangeGoldCount();
						allCash = allCash + num * price;
						allJinbi = allJinbi + num * jinbi;

					}
					gouwuche_count.setText(count + "");
					// allCash + "" uses Double.toString, e.g. "25.0", which Double.parseDouble in
					// createOrder reads back.
					gouwuche_AllCash.setText(allCash + "");
					gouwuche_AllJinbi.setText(allJinbi + "");
				} else {
					// Clearing writes the same zero forms that the parsers in createOrder accept.
					adapter.getCheckData().clear();
					gouwuche_count.setText("0");
					gouwuche_AllCash.setText("0.0");
					gouwuche_AllJinbi.setText("0");
				}
				// Redraws the rows after the selection list changed.
				adapter.notifyDataSetChanged();
				break;
			case R.id.g_toCreateOrder:
				createOrder();
				break;
			case R.id.gouwuche_toGuang:
				// The host must be MainActivity, or this cast throws ClassCastException.
				MainActivity activity = (MainActivity) getActivity();
				activity.getMenuLinearLayout().performClick();
				break;
		}
	}

	private void createOrder() {
		// The totals come from the bar's text rather than from the selection, so the bar must
		// already be up to date; non-numeric text here throws NumberFormatException.
		int total = Integer.parseInt(gouwuche_count.getText().toString());
		if (total != 0) {
			checkData = adapter.getCheckData();
			double AllCash = Double.parseDouble(gouwuche_AllCash.getText()
					.toString());
			int AllJinbi = Integer.parseInt(gouwuche_AllJinbi.getText()
					.toString());

			Intent intent = new Intent(getActivity(),
					CreateOrder_Activity.class);
			intent.putExtra("order_count", total);
			intent.putExtra("order_Cash", AllCash);
			intent.putExtra("order_Jinbi", AllJinbi);
			// The extra is written through Serializable, so the list and each item in it must be
			// serializable, or the cast or the write fails.
			intent.putExtra("data", (Serializable) checkData);
			startActivity(intent);
		} else {
			ToastManager.showToast("请先选择产品");
		}
	}

	final void downData() {
		// Requests a page only when the stored token is not an empty string; the page number sent
		// is iIndex.
		if (!"".equals(AppPrefs.getToken(MyApplication.getContext()))) {
			Map<String, Object> params = TokenParams.PMap();
			params.put("pageIndex", iIndex);
			request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Gouwuche_Url, new JSONObject(params), new CartListResponseListener(this), new CartListErrorListener(this));
			MyApplication.getmQueue().add(request);
			request.addMarker("network-queue-take");
		}
	}

	private JsonObjectRequest request;
	boolean isGetNewData = true;
	/**
	 * Page number that downData sends as pageIndex, starting at 1.
	 */
	int iIndex = 1;
	List<GouWuChe_Bean_New.ListBean> checkData = new ArrayList<GouWuChe_Bean_New.ListBean>();

	@Override
	public void onResume() {
		super.onResume();
		// After any click assignment, checkData refers to the list getCheckData returned, so
		// clearing it clears that list as well.
		checkData.clear();
		if (lv_gouwuche != null) {
			lv_gouwuche.startAutoRefresh();
		}
	}

	@SuppressWarnings("unchecked")
	final void deleteCartSomeOne() {
		String gwc_ids = "";
		int Number = 0;
		for (int i = 0; i < checkData.size(); i++) {
			gwc_ids = gwc_ids
					+ checkData.get(i).getShoppingCartId() + ",";
			Number = Number
					+ checkData.get(i).getShoppingCartNumber();
		}
		// This map is a local named token, not the token field; it starts from TokenParams.PMap()
		// and gains the ids, while Number totals the selected quantities for the response
		// listener.
		Map<String, Object> token = TokenParams.PMap();
		// Ids are joined with commas, e.g. 12 and 15 give "12,15," and then "12,15" once the
		// trailing comma is cut; an empty checkData would make substring(0, -1) throw, which the
		// delete click avoids by checking the size first.
		token.put("ids", gwc_ids.substring(0, gwc_ids.length() - 1));
		JsonObjectRequest deleteRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.Delete_Cart_Url, new JSONObject(token), new CartDeleteResponseListener(this, Number), new VolleyErrorListener(context));
		MyApplication.getmQueue().add(deleteRequest);
	}
}
