/*
 * Binds orders into rows showing the time, the paid amount, the consignee name, the order number,
 * a nested list of line items and a settlement button. Paying takes three steps. PayClickListener
 * calls getStock, which posts the activity id for a pay check. StockCheckListener2 calls
 * toPayPager on success, and toPayPager opens OrderZhiFu_Activity with the order's amount and
 * number.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.OrderZhiFu_Activity;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderListAdapter2 extends
		ViewHolderListAdapter<N_Order_Bean.ListEntity> {

	public OrderListAdapter2(Context context,
			List<N_Order_Bean.ListEntity> orderList) {
		super(context, orderList);
	}

	/**
	 * The consignee shown is the stored user's name from AppPrefs, not a value taken from the
	 * order.
	 */
	@Override
	public void bindViewData(Object viewholder, final N_Order_Bean.ListEntity entity, int position) {

		((OrderListHolder)viewholder).tv_time.setText(entity.getCreateTime());
		((OrderListHolder)viewholder).tv_price.setText("金额：" + entity.getRealPayMoney());
		((OrderListHolder)viewholder).tv_name.setText("收货人:" + AppPrefs.getUserName(context));
		((OrderListHolder)viewholder).tv_orderNum.setText("订单编号：" + entity.getNum());

		// Only state 1 gets an enabled button and a PayClickListener; state 6 and every other
		// state disable the button. A disabled button receives no clicks, so a listener left over
		// from a recycled row cannot fire.
		if(entity.getState() == 1){
			((OrderListHolder)viewholder).btn_toSettlement.setText("立即付款");
			((OrderListHolder)viewholder).btn_toSettlement.setEnabled(true);

			((OrderListHolder) viewholder).btn_toSettlement.setOnClickListener(
					new PayClickListener(this,entity));

		}else if(entity.getState()==6){
			((OrderListHolder)viewholder).btn_toSettlement.setText("订单已失效");
			((OrderListHolder)viewholder).btn_toSettlement.setEnabled(false);
		}else{
			((OrderListHolder)viewholder).btn_toSettlement.setText("订单已完成");
			((OrderListHolder)viewholder).btn_toSettlement.setEnabled(false);

		}
		((OrderListHolder)viewholder).lv_order.setAdapter(new PreSaleOrderAdapter(context, entity.getOrderDetailList()));
	}

	/**
	 * The pay check sends only the token parameters and the order's activityId. The request goes
	 * straight to the shared queue, and failures reach VolleyErrorListener.
	 */
	final void getStock(final N_Order_Bean.ListEntity resEntity) {
		Map<String, Object> map = TokenParams.PMap();
		map.put("activityId", resEntity.getActivityId());
		JsonObjectRequest requst2 = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.BrandActivityPayCheck
				,
				new JSONObject(map), new StockCheckListener2(this,resEntity),new VolleyErrorListener(context));

		MyApplication.getmQueue().add(requst2);
	    }
	/**
	 * The amount passed is getPayMoney(), while the row shows getRealPayMoney(). The order number
	 * is turned into a string for the orderId extra, and the seller's member id is passed along
	 * with it.
	 */
	final void toPayPager(final N_Order_Bean.ListEntity resEntity) {
		String orderId = String.valueOf(resEntity.getNum());
		double Cash = resEntity.getPayMoney();
		// 打开支付页
		Intent intent = new Intent(context, OrderZhiFu_Activity.class);
		intent.putExtra("Cash", Cash);
		intent.putExtra("source", 1);
		intent.putExtra("serialnumber", 4);
		intent.putExtra("orderId", orderId);
		intent.putExtra("memberId",
				resEntity.getSellerMemberId());
		context.startActivity(intent);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.order_yushou_item, null);
	}

	@Override
	public Object buildHolder(View view) {
		OrderListHolder holder=new OrderListHolder(this);
		holder.lv_order=(SelfListView) view.findViewById(R.id.lv_order_item);
		holder.tv_time=(TextView) view.findViewById(R.id.tv_order_time);
		holder.tv_name=(TextView) view.findViewById(R.id.tv_order_name);
		holder.tv_price=(TextView) view.findViewById(R.id.tv_order_price);
		holder.btn_toSettlement=(Button) view.findViewById(R.id.btn_toSettlement);
		holder.tv_orderNum=(TextView) view.findViewById(R.id.tv_orderNum);
		return holder;
	}

}
