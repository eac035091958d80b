/*
 * Shows each category as a title above a grid of its third-level subcategories. Every bind builds
 * a new CategoryThirdAdapter over the bean's getThreeLevelList. It also builds a new
 * CategoryItemClickListener holding that bean, so a grid tap resolves against the category the row
 * shows now.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.CategoryBean;
import com.example.mtw.customview.SelfGridView;

import java.util.List;

public class CategoryFirstAdapter extends ViewHolderListAdapter<CategoryBean> {

	public CategoryFirstAdapter(Context context, List<CategoryBean> resList) {
		super(context, resList);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fenlei_adapter_first, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		CategoryFirstHolder holder = new CategoryFirstHolder(this);
		holder.tv_fenlei_second = (TextView) convertView
				.findViewById(R.id.tv_fenlei_second);
		holder.gv_fenlei_third = (SelfGridView) convertView
				.findViewById(R.id.gv_fenlei_thrid);
		return holder;
	}

	@Override
	public void bindViewData(Object holder, final CategoryBean resEntity,
			int position) {
		// 加载分类信息
		((CategoryFirstHolder) holder).tv_fenlei_second.setText(resEntity
				.getName());

		// A fresh adapter per bind keeps a recycled row from showing the previous category's grid.
		CategoryThirdAdapter mThirdAdapter = new CategoryThirdAdapter(context,
				resEntity.getThreeLevelList());

		((CategoryFirstHolder) holder).gv_fenlei_third
				.setAdapter(mThirdAdapter);
		((CategoryFirstHolder) holder).gv_fenlei_third
				.setOnItemClickListener(new CategoryItemClickListener(this, resEntity));
	}

}
