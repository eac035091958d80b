/*
 * Binds shopping cart items to list rows and tracks which items the user has ticked. Each bound
 * row gets fresh listeners for plus, minus, checkbox and image clicks. Plus and minus go through
 * updateCount, which posts the quantity change to the server with Volley and leaves the result to
 * CartUpdateResponseListener or CartUpdateErrorListener. checkData is the selection shared with
 * CartCheckClickListener. gouwucheFragment must be set through setFragment before any checkbox
 * click or successful update touches the totals.
 */
package com.example.mtw.adapter;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.GouwucheFragment;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.GouWuChe_Bean_New.ListBean;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CartAdapter extends ViewHolderListAdapter<ListBean> {

	/**
	 * Holds the items currently ticked. Rebinding a row re-checks its box only if the item is in
	 * this list, so a recycled row does not carry another item's tick.
	 */
	List<ListBean> checkData = new ArrayList<ListBean>();
	/**
	 * Owns the count, cash and gold total views; it stays null until setFragment is called.
	 */
	GouwucheFragment gouwucheFragment;

	public CartAdapter(Context context, List<ListBean> resList) {
		super(context, resList);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.cart_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		CartHolder holder = new CartHolder(this);
		holder.g_product_yuanjia = (TextView) convertView
				.findViewById(R.id.g_product_yuanjia);
		holder.iv_plus = (ImageView) convertView
				.findViewById(R.id.iv_cart_plus);
		holder.iv_sub = (ImageView) convertView
				.findViewById(R.id.iv_cart_sub);
		holder.g_product_count = (TextView) convertView
				.findViewById(R.id.g_product_count);
		holder.item_gouwuche_Cash = (TextView) convertView
				.findViewById(R.id.g_product_price);
		holder.item_gouwuche_Jinbi = (TextView) convertView
				.findViewById(R.id.g_product_jinbi);
		holder.g_product_title = (TextView) convertView
				.findViewById(R.id.g_product_title);
		holder.g_choice_CB = (CheckBox) convertView
				.findViewById(R.id.g_choice_CB);
		holder.g_product_iv = (ImageView) convertView
				.findViewById(R.id.g_product_iv);
		holder.g_choice_CB.setChecked(false);

		holder.line=convertView.findViewById(R.id.line);
		holder.ll_item=convertView.findViewById(R.id.ll_item);
		return holder;
	}

	@Override
	public void bindViewData(Object holder, final ListBean resEntity,
							 int position) {

		// The divider is hidden on the first row only.
		if(position==0){
			((CartHolder) holder).line.setVisibility(View.GONE);
		}else{
			((CartHolder) holder).line.setVisibility(View.VISIBLE);
		}


		((CartHolder) holder).g_choice_CB.setChecked(false);
		// The box is reset first because convert views are reused, then set from checkData rather
		// than from the view's previous state.
		if (checkData.contains(resEntity)) {
			((CartHolder) holder).g_choice_CB.setChecked(true);
		}

		((CartHolder) holder).g_product_count.setText(resEntity
				.getShoppingCartNumber() + "");
		((CartHolder) holder).g_product_yuanjia.setText("市场价:"
				+ NumberUtil.DoubleToString2(resEntity.getMarketPrice()));
		((CartHolder) holder).item_gouwuche_Cash
				.setText(NumberUtil.DoubleToString2(resEntity.getMemberPrice()));
		((CartHolder) holder).item_gouwuche_Jinbi.setText(resEntity
				.getExchangeGoldCount() + "");
		((CartHolder) holder).g_product_title.setText(resEntity.getTitle());
		MyApplication.setImage(resEntity.getImagePath(),
				((CartHolder) holder).g_product_iv, R.drawable.empty,R.drawable.empty);

		// 数量增加监听
		((CartHolder) holder).iv_plus.setOnClickListener(new CartIncreaseClickListener(this,resEntity,holder));
		// 数量减少监听
		((CartHolder) holder).iv_sub.setOnClickListener(new CartDecreaseClickListener(this,holder,resEntity));
		((CartHolder) holder).g_product_yuanjia.setPaintFlags(((CartHolder) holder).g_product_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		((CartHolder) holder).g_choice_CB
				.setOnClickListener(new CartCheckClickListener(this,holder,resEntity));
		((CartHolder) holder).g_product_iv
				.setOnClickListener(new CartProductClickListener(this,resEntity));
	}

	/**
	 * 跟新商品数量
	 *
	 * @param i
	 *            1或-1
	 * @param type
	 *            0增加，1减少
	 */
	final void updateCount(final int i, final ListBean resEntity,final CartHolder holder, int type) {
		// Both buttons stay disabled until the request answers, so a second tap cannot send
		// another change for the same row. The response and error listeners re-enable them.
		holder.iv_plus.setEnabled(false);
		holder.iv_sub.setEnabled(false);
		// 更新服务器购物车数量
		Map<String, Object> param = TokenParams.PMap();
		param.put("id", resEntity.getShoppingCartId());
		// number carries the delta i (+1 or -1) rather than a total, and the same value reaches
		// the response listener as count.
		final int count = i;
		param.put("number", count);

		com.android.volley.toolbox.JsonObjectRequest jx = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST,
				ServerUrls.Update_Cart_Number_Url, new JSONObject(param),
				new CartUpdateResponseListener(this,holder,type,resEntity,count), new CartUpdateErrorListener(this,holder));
		MyApplication.getmQueue().add(jx);

	}

	/**
	 * Returns the live list, not a copy, so callers see and change the adapter's selection.
	 */
	public List<ListBean> getCheckData() {
		return checkData;
	}

	public void setFragment(GouwucheFragment gouwucheFragment) {
		this.gouwucheFragment = gouwucheFragment;
	}

}
