/*
 * Shows the line items of one order: title, quantity, unit price, cash and coin totals, and the
 * product image. buildConvertView inflates each row and buildHolder fills an OrderDetailHolder for
 * it; bindViewData then writes one OrderDetailListEntity into those views.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.util.UrlUtil;

import java.util.List;

public class OrderDetailAdapter extends
		ViewHolderListAdapter<N_Order_Bean.ListEntity.OrderDetailListEntity>{

	public OrderDetailAdapter(Context context,List<N_Order_Bean.ListEntity.OrderDetailListEntity> entities) {
		super(context, entities);
		
	}

	/**
	 * The quantity label is an x followed by the count, so 3 gives x3, and the unit price is
	 * prefixed with a full-width yen sign.
	 */
	@Override
	public void bindViewData(Object viewholder, N_Order_Bean.ListEntity.OrderDetailListEntity entity,
			int position) {
		((OrderDetailHolder)viewholder).tv_title.setText(entity.getProductTitle());
		((OrderDetailHolder)viewholder).tv_order_count.setText(String.format("x%s", entity.getQuantity()));
		((OrderDetailHolder)viewholder).tv_Pprice.setText("￥"+entity.getProductPrice());
		// Whether or not the product carries gold, the cash text is quantity times unit price and
		// the coin text is quantity times unit gold. So 2 items at a unit price of 15 give a cash
		// total of 30, while the discount label shows the per-unit gold.
		if(entity.getProductGold()<=0){
			((OrderDetailHolder)viewholder).tv_price.setText(String.format("现金支付%s元", 
					entity.getQuantity()*entity.getProductPrice()));
			((OrderDetailHolder)viewholder).tv_order_jinbi.setText(String.format("金币: %s", entity.getQuantity()*entity.getProductGold()));
		}else{
			((OrderDetailHolder)viewholder).tv_price.setText(String.format("现金支付%s元", 
					entity.getQuantity()*entity.getProductPrice()));
			((OrderDetailHolder)viewholder).tv_order_jinbi.setText(String.format("金币: %s", entity.getQuantity()*entity.getProductGold()));
		}
		((OrderDetailHolder)viewholder).tv_orderDixian.setText(entity.getProductGold()+"金币抵现");
		// A path that UrlUtil does not accept as a URL gets the empty placeholder set directly, so
		// a recycled row does not keep the previous item's picture.
		if(UrlUtil.isUrl(entity.getProductImagePath())){
			MyApplication.setImage(entity.getProductImagePath(), 
					((OrderDetailHolder)viewholder).iv_product, R.drawable.empty, R.drawable.empty);
		}else{
			((OrderDetailHolder)viewholder).iv_product.setImageResource(
					R.drawable.empty);
		}
		
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.order_item_list_item, null);
	}

	@Override
	public Object buildHolder(View view) {
		OrderDetailHolder holder=new OrderDetailHolder(this);
		holder.iv_product=(ImageView) view.findViewById(R.id.iv_order_product);
		holder.tv_price=(TextView) view.findViewById(R.id.tv_order_price);
		holder.tv_title=(TextView) view.findViewById(R.id.order_item_title);
		holder.tv_order_jinbi=(TextView) view.findViewById(R.id.tv_order_jinbi);
		holder.tv_Pprice=(TextView) view.findViewById(R.id.tv_Pprice);
		holder.ll_order_todetail=(LinearLayout) view.findViewById(R.id.ll_order_todetail);
		holder.tv_order_count=(TextView) view.findViewById(R.id.tv_order_count);
		holder.tv_orderDixian=(TextView) view.findViewById(R.id.tv_orderDixian);
		return holder;
	}

}
