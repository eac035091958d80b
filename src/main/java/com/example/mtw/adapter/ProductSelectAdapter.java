/*
 * Lists store products for selection, each with a checkbox and plus and minus controls for its
 * quantity. Checked products are kept in check_list, which the row listeners in this package edit
 * directly. After each change setBottom sums counts and gold over that list and passes both to the
 * hosting activity, which must be an Activity_XiaoFeiQuanFan_List. getCheckData turns the checked
 * products into cart beans.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.myStore.bean.StoreProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectAdapter extends
		ViewHolderListAdapter<StoreProduct> {
	/**
	 * Holds the same StoreProduct objects as listData, in the order they were checked.
	 */
	List<StoreProduct> check_list = new ArrayList<StoreProduct>();
	public ProductSelectAdapter(Context context, List<StoreProduct> listData) {
		super(context, listData);
	}

	/**
	 * Example: two checked products with counts 2 and 3 and gold 10 and 5 give allcount 5 and gold
	 * 2*10 + 3*5 = 35; an empty list reports 0 and 0.
	 */
	final void setBottom() {
		int allcount = 0;
		int gold = 0;
		for (int i = 0; i < check_list.size(); i++) {
			allcount += check_list.get(i).getCount();
			int tempindex = check_list.get(i).getCount();
			gold += check_list.get(i).getProductGold() * tempindex;
		}
		((Activity_XiaoFeiQuanFan_List) context).setBottom(
				gold, allcount);
	}

	/**
	 * The checked-change listener is set before setChecked, so a recycled row's previous listener
	 * cannot add or remove the product it used to show; setChecked then matches check_list, which
	 * leaves the list unchanged.
	 */
	@Override
	public void bindViewData(Object holder, final StoreProduct listBean, final int position) {
		((ProductViewHolder3) holder).product_price.setImageUrl(listBean.getProductImgUrl(),MyApplication.getmImageLoader());
		((ProductViewHolder3) holder).tv_title.setText(listBean.getProductName());
		((ProductViewHolder3) holder).tv_jinbi.setText(
				String.valueOf(listBean.getProductGold()+"金币"));
		((ProductViewHolder3) holder).tv_count.setText(
				String.valueOf(listBean.getCount()));
		((ProductViewHolder3) holder).iv_sub.setOnClickListener(new SubClickListener(this,listBean,holder));
		((ProductViewHolder3) holder).iv_add.setOnClickListener(new AddClickListener(this,listBean,holder));
		((ProductViewHolder3) holder).checkbox.setOnCheckedChangeListener(new CheckedChangeListener(this,listBean));
		((ProductViewHolder3) holder).checkbox.setChecked(check_list.contains(listBean));
		((ProductViewHolder3) holder).ll_item.setOnClickListener(new ProductItemClickListener(this,holder));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.xiaofeiquanfan_product_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		return new ProductViewHolder3(this,convertView);
	}

	public List<GouWuChe_Bean_New.ListBean> getCheckData() {
		List<GouWuChe_Bean_New.ListBean> result = new ArrayList<>();
		for (int i = 0; i < check_list.size(); i++) {
			StoreProduct pro = check_list.get(i);
			GouWuChe_Bean_New.ListBean bean = new GouWuChe_Bean_New.ListBean();
			bean.setShoppingCartNumber(pro.getCount());
			bean.setProductId(String.valueOf(pro.getProductId()));
			bean.setImagePath(String.valueOf(pro.getProductImgUrl()));
			bean.setExchangeGoldCount(pro.getProductGold());
			bean.setNum(String.valueOf(pro.getProductCode()));
			bean.setMemberPrice(pro.getProductMemberPrice());
			result.add(bean);
		}
		return result;
	}

	/**
	 * Clears check_list, or fills it with every listed product, then rebinds the rows so their
	 * checkboxes match.
	 */
	public void selectAll(boolean load) {
			check_list.clear();
			if (load) {
				check_list.addAll(listData);
			}
			notifyDataSetChanged();
	}
}
