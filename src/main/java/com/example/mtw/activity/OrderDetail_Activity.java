/*
 * Shows the details of one order and lets the user act on it. onCreate reads the order id, order
 * type, payment amount, courier map and area code from the launching Intent, then puts a
 * refreshable placeholder list into fl_view and starts its refresh with OrderRefreshListener as
 * the callback. downloardOrderDate posts the detail request through the shared Volley queue,
 * handled by OrderDetailResponseListener. initView binds the widgets of an inflated detail view,
 * and refreshUi then fills them for the order's state, including the labels of the two action
 * buttons. onClick compares those label texts to choose what to do: cancel, delete, confirm
 * receipt, track shipping or pay.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.OrderItemAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.bean.OrderDetail;
import com.example.mtw.bean.OrderGoodsBean;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetail_Activity extends AutoLayoutActivity implements
View.OnClickListener {
	private TextView tv_order_statue;
	private TextView tv_order_information;
	private TextView tv_order_date;
	private TextView tv_time;
	private ImageView iv_rightgougou;
	private TextView tv_username;
	private TextView tv_phone;
	private TextView tv_orderaddress;
	private SelfListView mSwipListView;
	private ScrollView slv_order;
	private TextView tv_order_num;
	private TextView tv_payway;
	private TextView tv_order_time;
	private TextView tv_pay_time;
	private TextView tv_fahuo_time;
	private TextView tv_deal_time;
	private LinearLayout ll_layout;
	private TextView tv_pay_meony;
	private TextView tv_pay_jinbi;
	private TextView tv_to_jinbi;
	private TextView tv_yunfei;
	private RelativeLayout rl_pay_time;
	private RelativeLayout rl_fahuo_layout;
	private RelativeLayout rl_chengjiao_layout;
	private RelativeLayout rl_pay_way;
	private RelativeLayout rl_creatorder_time;
	private TextView tv_detele_order;
	private TextView tv_order_discuss;
	private TextView tv_allcount;
	private TextView tv_count;
	/**
	 * Goods rows for the order list; mAdapter is built on this same instance, so it must be
	 * cleared and refilled in place and never reassigned.
	 */
	List<OrderGoodsBean> list = new ArrayList<OrderGoodsBean>();
	/**
	 * Starts as "0", but onCreate overwrites it with the Intent extra, which is null when the
	 * caller does not supply one.
	 */
	String areaCode = "0";
	int memberId = 0;
	/**
	 * Replaced in onCreate by the "productInfo" extra, so the empty list here is only a
	 * placeholder.
	 */
	List<N_Order_Bean.ListEntity.OrderDetailListEntity>product_info = new ArrayList<N_Order_Bean.ListEntity.OrderDetailListEntity>();
	/**
	 * The loaded order; every button action in onClick checks that it and its order number are
	 * non-null before doing anything.
	 */
	OrderDetail orderDetail_bean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hidden because the layout supplies its own back button and title bar.
		getSupportActionBar().hide();
		storeId = getIntent().getStringExtra("storeId");
		OrderId = getIntent().getIntExtra("orderId", 0);
		OrderType = getIntent().getIntExtra("OrderType", 0);
		payMoney = getIntent().getDoubleExtra("payMoney", 0);
		// Courier data taken as-is from the Intent and forwarded unchanged under the "kuaidi" key
		// to the logistics screen.
		map= (HashMap<String, Object>) getIntent().getSerializableExtra("kuaidi");
		areaCode = getIntent().getStringExtra("areaCode");
		memberId = getIntent().getIntExtra("memberId",0);
		product_info=(List<N_Order_Bean.ListEntity.OrderDetailListEntity>)getIntent().getSerializableExtra("productInfo");
		// The layout is set only after all extras are read; fl_view and the title can only be
		// found after this call.
		setContentView(R.layout.orderdetail_activity);
		fl_view=(FrameLayout)findViewById(R.id.fl_view);
		findViewById(R.id.back).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("订单详情");
		// The detail layout is not inflated here; the frame first hosts a refreshable empty list,
		// and loading hangs off its refresh callback.
		if (empty_view==null){
			empty_view = LayoutInflater.from(this).inflate(R.layout.orderdetailempty_layout_view, null);
			mRefreshableListView = (RefreshableListView) empty_view.findViewById(R.id.rlv_nowifi);
			fl_view.addView(empty_view);
			mRefreshableListView.setOnDataCallListener(new OrderRefreshListener(this));
			mRefreshableListView.setAdapter(new EmptyListAdapter(this));
			// Starts a refresh the moment the screen opens, so the first load needs no pull from
			// the user.
			mRefreshableListView.startRefreshWithAnimation();
		}
	}

	FrameLayout fl_view;
	View view;
	RefreshableListView mRefreshableListView;
	private View empty_view;
	/**
	 * 在子线程中通知加载出错
	 */
	final void SetError(){
		// Each call starts a new thread that runs LoadErrorRunnable with this activity.
		new Thread(new LoadErrorRunnable(this)).start();
	}
	/**
	 * 取消或删除订单
	 */
	final void cancelOrder(final String resson,final int orderId,final int type) {
		// Shared by cancel and delete; actionType tells the server which one is meant, and onClick
		// passes 1 for delete.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", AppPrefs.getToken(OrderDetail_Activity.this));
		map.put("tokenType", "1");
		map.put("id", orderId);
		// The same type is also handed to CancelOrderResponseListener, so it can react differently
		// to cancel and delete.
		map.put("actionType",type);
		map.put("remarks",resson);
		JsonObjectRequest cancelOrder_request = new JsonObjectRequest(Request.Method.POST, ServerUrls.DeleteOrCancelled_Order, new JSONObject(map), new CancelOrderResponseListener(this, type),new VolleyErrorListener(OrderDetail_Activity.this));
		MyApplication.getmQueue().add(cancelOrder_request);


	}
	/**
	 * 下载订单详情
	 *
	 * @param orderId
	 */
	final void downloardOrderDate(int orderId) {
		// Cleared before the request is sent, so the adapter shows no stale rows while the
		// response is pending.
		list.clear();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", AppPrefs.getToken(OrderDetail_Activity.this));
        map.put("tokenType", "1");
        // The order id sent is the OrderId field read from the Intent in onCreate.
        map.put("id", OrderId);
        JsonObjectRequest downOrderDate_request = new JsonObjectRequest(Request.Method.POST, ServerUrls.OrderDetail, new JSONObject(map), new OrderDetailResponseListener(this),new OrderErrorListener(this));
        MyApplication.getmQueue().add(downOrderDate_request);
    }

	private OrderItemAdapter mAdapter;
	/**
	 * Binds widgets from the given detail view; it must run before refreshUi, which writes to all
	 * of these fields.
	 */
	final void initView(View view) {
        tv_order_statue=(TextView)view.findViewById(R.id.tv_order_statue);
		tv_order_information=(TextView)view.findViewById(R.id.tv_order_information);
        tv_order_date=(TextView)view.findViewById(R.id.tv_order_date);
        tv_time=(TextView)view.findViewById(R.id.tv_time);
        iv_rightgougou=(ImageView)view.findViewById(R.id.iv_rightgougou);
        tv_username=(TextView)view.findViewById(R.id.tv_username);
        tv_phone=(TextView)view.findViewById(R.id.tv_phone);
        tv_orderaddress=(TextView)view.findViewById(R.id.tv_orderaddress);
		// The goods list is bound early so the adapter exists before any response fills list.
		setListView(view);

        tv_order_num=(TextView)view.findViewById(R.id.tv_order_num);
        tv_payway=(TextView)view.findViewById(R.id.tv_payway);
        tv_order_time=(TextView)view.findViewById(R.id.tv_order_time);
        tv_pay_time=(TextView)view.findViewById(R.id.tv_pay_time);
        tv_fahuo_time=(TextView)view.findViewById(R.id.tv_fahuo_time);
        ll_layout=(LinearLayout)view.findViewById(R.id.ll_layout);
        tv_pay_meony=(TextView)view.findViewById(R.id.tv_pay_meony);
        tv_pay_jinbi=(TextView)view.findViewById(R.id.tv_pay_jinbi);
        tv_detele_order=(TextView)view.findViewById(R.id.tv_detele_order);
        tv_order_discuss=(TextView)view.findViewById(R.id.tv_order_discuss);
		tv_allcount=(TextView)view.findViewById(R.id.tv_allcount);
		tv_yunfei=(TextView)view.findViewById(R.id.tv_yunfei);
		tv_to_jinbi=(TextView)view.findViewById(R.id.tv_to_jinbi);

        // Both action buttons go through onClick, which chooses the action from the text refreshUi
        // puts on them.
        tv_detele_order.setOnClickListener(this);
        tv_order_discuss.setOnClickListener(this);
        rl_pay_way=(RelativeLayout)view.findViewById(R.id.rl_pay_way);
        rl_creatorder_time=(RelativeLayout)view.findViewById(R.id.rl_creatorder_time);
        rl_pay_time=(RelativeLayout)view.findViewById(R.id.rl_pay_time);
		rl_fahuo_layout=(RelativeLayout)view.findViewById(R.id.rl_fahuo_layout);


    }

	private void setListView(View view){
		mSwipListView=(SelfListView)view.findViewById(R.id.slv_orderlv);

		// The adapter and item listener are created only once, on the first call.
		if (mAdapter == null) {
			mAdapter = new OrderItemAdapter(this, list);
			mSwipListView.setAdapter(mAdapter);
			mSwipListView.setOnItemClickListener(new OrderProductClickListener(this));
		}
	}
	String storeId;
	int OrderId;
	int OrderType;
	String reason = "";
	double payMoney;
	private HashMap map;
	Handler handler = new OrderDetailHandler(this);

	/** 更新处理 */
	final void refreshUi(OrderDetail bean) {
		tv_order_num.setText(orderDetail_bean.getNum());
		tv_order_time.setText(orderDetail_bean.getCreateTime());
		tv_order_information.setVisibility(View.VISIBLE);
		tv_order_information.setText(orderDetail_bean.getLogisticsInfo());
		if (bean.getState() == 1) {
			iv_rightgougou.setVisibility(View.GONE);
			tv_order_statue.setText("待付款,请及时支付");
			// The expire time must be "date time" with the time as three colon-separated parts;
			// for example, a time of 12:30:05 becomes "12时30分05秒". Any other shape throws an index
			// error.
			String[] strings=orderDetail_bean.getExpireTime().split(" ");
			String[] str=strings[1].split(":");
			tv_time.setVisibility(View.GONE);
			tv_order_information.setVisibility(View.GONE);
			tv_order_date.setText("您的订单已提交，请在"+strings[0]+" "+str[0]+"时"+str[1]+"分"+str[2]+"秒前完成支付，超时订单自动取消");
			rl_pay_way.setVisibility(View.GONE);
			rl_pay_time.setVisibility(View.GONE);
			rl_fahuo_layout.setVisibility(View.GONE);
			tv_detele_order.setText("取消订单");
			tv_order_discuss.setText("立即支付");
		} else if (bean.getState() == 2) {
			// Paid but not shipped: only the tracking button stays visible, and the logistics row
			// opens the courier screen.
			findViewById(R.id.rl_to_next_pager).setOnClickListener(this);
			tv_order_statue.setText("订单 提交成功");
			tv_time.setVisibility(View.VISIBLE);
			String[] strings=orderDetail_bean.getCreateTime().split(" ");
			tv_order_date.setText(strings[0]);
			tv_time.setText(strings[1]);

			tv_order_information.setVisibility(View.GONE);
			tv_pay_time.setText(orderDetail_bean.getPayTime());
			tv_payway.setText(whichWayToPay(orderDetail_bean.getPayWay()));
			rl_fahuo_layout.setVisibility(View.GONE);
			tv_detele_order.setVisibility(View.GONE);
			tv_order_discuss.setText("订单跟踪");
		} else if (bean.getState() == 5) {
			findViewById(R.id.rl_to_next_pager).setOnClickListener(this);
			tv_order_statue.setText("订单已完成");
			// Completed: the date and time come from the logistics time, and the only action left
			// is delete, which onClick sends at once with no dialog.
			String[] strings=orderDetail_bean.getLogisticsTime().split(" ");
			tv_order_date.setText(strings[0]);
			tv_time.setText(strings[1]);

			tv_order_information.setVisibility(View.GONE);
			tv_pay_time.setText(orderDetail_bean.getPayTime());
			tv_payway.setText(whichWayToPay(orderDetail_bean.getPayWay()));
			tv_fahuo_time.setText(orderDetail_bean.getStartlogisticsTime());
			tv_detele_order.setText("删除订单");
			tv_order_discuss.setVisibility(View.GONE);
		} else if (bean.getState() == 3) {
			// Shipped: the left button tracks the parcel and the right one opens the
			// confirm-receipt dialog.
			findViewById(R.id.rl_to_next_pager).setOnClickListener(this);
			tv_order_statue.setText("订单已发货");

			String[] strings=orderDetail_bean.getLogisticsTime().split(" ");
			tv_order_date.setText(strings[0]);
			tv_time.setText(strings[1]);


			rl_pay_time.setVisibility(View.GONE);
			tv_pay_time.setText(orderDetail_bean.getPayTime());
			tv_payway.setText(whichWayToPay(orderDetail_bean.getPayWay()));
			tv_fahuo_time.setText(orderDetail_bean.getStartlogisticsTime());
			tv_detele_order.setText("订单跟踪");
			tv_order_discuss.setText("确认收货");

		} else if (bean.getState() == 6) {
			// Closed: the logistics row is made non-clickable, and the right button shows the
			// delete label, which onClick routes through a confirmation dialog.
			findViewById(R.id.rl_to_next_pager).setOnClickListener(null);
			findViewById(R.id.rl_to_next_pager).setClickable(false);
			tv_order_statue.setText("订单已关闭");
			String[] strings = orderDetail_bean.getExpireTime().split(" ");
			tv_order_date.setText(strings[0]);
			tv_time.setText(strings[1]);
			tv_detele_order.setVisibility(View.GONE);
			tv_order_information.setVisibility(View.GONE);
			tv_order_discuss.setText("删除订单");
		} else if (bean.getState() == 4) {
			findViewById(R.id.rl_to_next_pager).setOnClickListener(null);
			findViewById(R.id.rl_to_next_pager).setClickable(false);
			iv_rightgougou.setVisibility(View.GONE);
			tv_order_statue.setText("订单已收货");

			tv_pay_time.setText(orderDetail_bean.getPayTime());
			// Received: the date shown is the device's current time, passed through
			// clanderTodatetime with the dot pattern and split at the space into date and time.
			Calendar c = Calendar.getInstance();
			String writetime=CalendarDatePickerDialog.clanderTodatetime(c,"yyyy.MM.dd HH:mm:ss");
			String[] strings=writetime.split(" ");
			tv_order_date.setText(strings[0]);
			tv_time.setText(strings[1]);
			tv_order_discuss.setVisibility(View.GONE);
			tv_detele_order.setVisibility(View.GONE);
		}
		// Runs for every state, so getDelivery() must be non-null on every loaded order.
		tv_username.setText(orderDetail_bean.getDelivery().getReceiver());
		tv_orderaddress.setText(orderDetail_bean.getDelivery().getAddress());
		tv_phone.setText(orderDetail_bean.getDelivery().getMobile());
		tv_pay_jinbi.setText("" + orderDetail_bean.getGold());
		// BigDecimal avoids binary rounding: money 0.3 with delivery 0.1 shows "￥0.2" rather than
		// 0.19999999999999998. When delivery is larger than money, a zero total is shown instead
		// of a negative one.
		if (orderDetail_bean.getMoney()>=orderDetail_bean.getDeliveryMoney()) {
			tv_allcount.setText("￥"+BigDecimal.valueOf(orderDetail_bean.getMoney()).subtract(BigDecimal.valueOf(orderDetail_bean.getDeliveryMoney())).toPlainString());
		} else {
			tv_allcount.setText("￥0.0");
		}

		tv_to_jinbi.setText(""+orderDetail_bean.getGold());
		tv_yunfei.setText("￥"+orderDetail_bean.getDeliveryMoney());
		tv_pay_meony.setText("￥" + orderDetail_bean.getMoney());
	}

	/**
	 * 确认收货
	 */
	final void shouhuo(String orderNumber) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AppPrefs.getToken(this));
		params.put("tokenType","1");
		// Receipt is confirmed by order number, not by the numeric order id used by cancel and
		// delete.
		params.put("orderNum",orderNumber);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ConfirmReceived, new JSONObject(params), new OrderActionResponseListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
	/**
	 * 确认收货Dialog
	 */
	private void shouhuoDialog(final String orderNumber) {
		// The dialog is passed into both button listeners, so they can dismiss it without reaching
		// it through a field.
		final CustomLayoutDialog sureDialog = new CustomLayoutDialog(this,R.layout.shouhuo_sure_dialog, 0.7f);
		sureDialog.findViewById(R.id.tv_shouhuo_sure).setOnClickListener(new ReceiveGoodsClickListener(this,orderNumber,sureDialog));
		sureDialog.findViewById(R.id.tv_shouhuo_cancel).setOnClickListener(new ReceiveHintDismissListener(this,sureDialog));
		sureDialog.show();
	}

	DoubleButtonDialog deleteDialog;
	/** 删除订单的对话框 */
	private void showDeleteOrderDialog(final int orderId) {
		// Kept in a field because the negative listener gets only the activity and has to reach
		// the dialog through it.
		deleteDialog= new DoubleButtonDialog(this);
		deleteDialog.setHint("确定要删除该订单吗？");
		deleteDialog.setTitle("提示");
		deleteDialog.setOnNegativeClickListener(new DeleteCancelListener(this));
		deleteDialog.setOnPositiveClickListener(new CancelOrderConfirmListener(this,orderId));
		deleteDialog.setPostext("确定");
		deleteDialog.setNegtext("取消");
		deleteDialog.show();
	}

	int pendingIndex;
	int i;
	CustomLayoutDialog dialog;
	private void showOrderCancelDialog(final int orderId) {
		// Stored in the field dialog because the dismiss and reason listeners get only the
		// activity; a new dialog replaces it on each call.
		dialog =new CustomLayoutDialog(this, R.layout.order_cancel_dialog, 0.8f);
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new OrderDialogDismissListener(this));
		((RadioGroup)dialog.findViewById(R.id.radioGroup_reason)).setOnCheckedChangeListener(new ReasonCheckedListener(this));
		dialog.findViewById(R.id.tv_cancelOrder).setOnClickListener(new CancelOrderClickListener(this,orderId));
		dialog.show();
	}

	/**
	 * 根据支付方式代码返回支付方式名称
	 */
	private String whichWayToPay(int payType) {
		String result = "";
		switch (payType) {
			case 1:
				result = "支付宝";
				break;
			case 2:
				result = "微信";
				break;
			case 3:
				result = "余额";
				break;
			case 4:
				result = "支付宝+余额";
				break;
			case 5:
				result = "微信+余额";
				break;
			case 6:
				result = "货到付款";
				break;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// The two action buttons are not tied to fixed actions; each case reads the button's
		// current text, as set by refreshUi.
		switch (v.getId()) {
			case R.id.rl_to_next_pager:
				startActivity(new Intent(this,WuliuDetail_Activity.class).putExtra("kuaidi", map));
				break;
			case R.id.back:
				finish();
				break;
			case R.id.tv_detele_order:
				// A delete from the left button calls cancelOrder right away with actionType 1,
				// unlike the right button, which asks for confirmation first.
				if (tv_detele_order.getText().toString().equals("删除订单")) {
					if (orderDetail_bean != null && orderDetail_bean.getNum() != null) {
						cancelOrder("",OrderId,1);
					}
				}else if (tv_detele_order.getText().toString().equals("订单跟踪")) {
					startActivity(new Intent(this, WuliuDetail_Activity.class).putExtra("kuaidi", map));
				}else if (tv_detele_order.getText().toString().equals("取消订单")) {
					if (orderDetail_bean != null && orderDetail_bean.getNum() != null) {
						showOrderCancelDialog(OrderId);
					}
				}
				break;
			case R.id.tv_order_discuss:
				// Each branch matches one label that refreshUi can put on the right button; a
				// label that matches none does nothing.
				if (tv_order_discuss.getText().toString().equals("评价晒单")) {

				} else if (tv_order_discuss.getText().toString().equals("删除订单")) {
					if (orderDetail_bean != null && orderDetail_bean.getNum() != null) {
						showDeleteOrderDialog(OrderId);
					}
				} else if (tv_order_discuss.getText().toString().equals("订单跟踪")) {
					startActivity(new Intent(this, WuliuDetail_Activity.class).putExtra("kuaidi", map));
				}else if (tv_order_discuss.getText().toString().equals("确认收货")) {
					if (orderDetail_bean != null&&orderDetail_bean.getNum() != null) {
						shouhuoDialog(orderDetail_bean.getNum());
					}
				}
				else if (tv_order_discuss.getText().toString().equals("立即支付")) {
					if (orderDetail_bean != null&&orderDetail_bean.getNum() != null) {
						// OrderType 1 reopens settlement with the Intent's payMoney; isNewOrder 0
						// marks the order as already existing.
						if (OrderType==1) {
							Intent intent = new Intent(this,Settlement_Order_Activity.class);
							intent.putExtra("orderId",OrderId);
							intent.putExtra("Cash", payMoney);
							// The gold amount is parsed back from the text refreshUi wrote into
							// tv_pay_jinbi, so that text must be a plain integer.
							intent.putExtra("jinbi",Integer.parseInt(tv_pay_jinbi.getText().toString().trim()));
							intent.putExtra("ordernumber",orderDetail_bean.getNum());
							intent.putExtra("type", 3);
							intent.putExtra("freight",orderDetail_bean.getDeliveryMoney());
							intent.putExtra("isNewOrder",0);
							startActivity(intent);
						}else if(OrderType==4){
							Map<String, Object> params = new HashMap<String, Object>();
							params.put("storeId", "");
							params.put("idsNumber", "");
							params.put("orderNum", orderDetail_bean.getNum());
							params.put("province", 0);
							params.put("city", 0);
							// Requires areaCode to hold a decimal integer string; a null or
							// non-numeric value makes parseInt throw before the request is sent.
							params.put("area", Integer.parseInt(areaCode));
							JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney, new JSONObject(params),new SettlementCheckResponseListener(OrderDetail_Activity.this), new VolleyErrorListener(OrderDetail_Activity.this));
							MyApplication.getmQueue().add(request);
						}
					}
				}

				break;


		}

	}



}
