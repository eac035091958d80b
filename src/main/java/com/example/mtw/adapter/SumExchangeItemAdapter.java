/*
 * Binds rows of the full-gold exchange product list. Each row shows the product's title,
 * struck-through market price, gold price and thumbnail, and wires three click handlers that carry
 * the row's item. Row taps go through onSumExchangeItemClickListener to the host. The add-to-cart
 * button posts a cart request from addToCart while a waiting dialog is shown. buildConvertView and
 * buildHolder supply the row layout and its ExchangeItemHolder.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SumExchangeItemAdapter extends ViewHolderListAdapter<ExchangeProductItem> {
	// 条目点击回调
	OnSumExchangeItemClickListener onSumExchangeItemClickListener = null;

	public SumExchangeItemAdapter(Context context, List<ExchangeProductItem> data) {
		super(context, data);
	}
	/**
	 * Every row shows the label 全额兑. The market price is shown as a whole number after
	 * StringToInt, so "199" shows as "¥  199", and it is struck through by adding
	 * STRIKE_THRU_TEXT_FLAG to the paint flags. New listener objects are set on each bind, so a
	 * recycled row acts on its current item.
	 */
	@Override
	public void bindViewData(Object holder, final ExchangeProductItem resEntity, int position) {
		((ExchangeItemHolder) holder).tv_shopflage.setText("全额兑");
		((ExchangeItemHolder) holder).tv_product_yuanjia.setText("¥  "+NumberUtil.StringToInt(resEntity.getMarketPrice()));
		((ExchangeItemHolder) holder).tv_product_yuanjia.setPaintFlags(((ExchangeItemHolder) holder).tv_product_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
		((ExchangeItemHolder) holder).tv_product_title.setText(resEntity.getTitle());
		((ExchangeItemHolder) holder).tv_product_price.setText(resEntity.getExchangeGoldCount() + "金币");
		((ExchangeItemHolder) holder).iv_product.setErrorImageResId(R.drawable.empty);
		((ExchangeItemHolder) holder).iv_product.setDefaultImageResId(R.drawable.empty);
		((ExchangeItemHolder) holder).iv_product.setImageUrl(resEntity.getThumbnailImage(), MyApplication.getmImageLoader());
		//马上兑换点击监听
		((ExchangeItemHolder) holder).iv_toBuy.setOnClickListener(new BuyButtonClickListener(this, resEntity));
		//item点击监听
		((ExchangeItemHolder) holder).sum_item_layout.setOnClickListener(new SumExchangeRowClickListener(this,resEntity));
		//添加到购物车监听
		((ExchangeItemHolder) holder).iv_AddToCart.setOnClickListener(new SumExchangeAddToCartListener(this,resEntity));
	}
	//添加到购物车
	final void addToCart(final ExchangeProductItem resEntity){
		// The dialog is created first so that both the success listener and VolleyErrorListener
		// receive it, and setRequest ties the request to the dialog before it is shown.
		final WaitingDialog dialog = new WaitingDialog(context);
		// TokenParams.PMap supplies the base parameters, and one unit of the product is added per
		// tap.
		Map<String, Object> map = TokenParams.PMap();
		map.put("productId",resEntity.getId());
		map.put("number",1);
		JSONObject params=new JSONObject(map);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.AddShopCart_Url, params, new SumExchangeCartResponseListener(this,dialog), new VolleyErrorListener(context, dialog));
		dialog.setRequest(request).show();
	}
	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.sum_exchange_item, null);
	}

	@Override
	public Object buildHolder(View view) {
		// Holder fields are filled here, so bindViewData casts the holder instead of calling
		// findViewById on each bind.
		ExchangeItemHolder holder = new ExchangeItemHolder(this);
		holder.iv_product = (NetworkImageView) view.findViewById(R.id.sum_item_iv);
		holder.iv_toBuy = (TextView) view.findViewById(R.id.iv_toBuy);
		holder.tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
		holder.tv_product_title = (TextView) view.findViewById(R.id.tv_sum_itemTitle);
		holder.tv_product_yuanjia = (TextView) view.findViewById(R.id.tv_sum_itemYuanjia);
		holder.tv_shopflage = (TextView) view.findViewById(R.id.tv_shopflage);
		holder.sum_item_layout=view.findViewById(R.id.sum_item_layout);
		holder.iv_AddToCart=view.findViewById(R.id.iv_AddToGouwuche);
		return holder;
	}

	/**
	 * Pass null to stop row taps from reaching a host.
	 */
	public void setOnSumExchangeItemClickListener(OnSumExchangeItemClickListener onSumExchangeItemClickListener) {
		this.onSumExchangeItemClickListener = onSumExchangeItemClickListener;
	}


}
