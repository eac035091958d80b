/*
 * Opens the search results screen for a tapped subcategory. It passes, under the options key, a
 * Search_Option with type 0, empty keywords, class and second class 0, and the tapped item's id as
 * the third class.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.bean.CategoryBean;
import com.example.mtw.bean.Search_Option;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryFirstAdapter adapter;
	final CategoryBean categoryBean;

	CategoryItemClickListener(CategoryFirstAdapter adapter, CategoryBean categoryBean) {
		this.adapter = adapter;
		this.categoryBean = categoryBean;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Intent i = new Intent();
		i.setClass(adapter.context, Search_Detail_Activity.class);
		Search_Option niu = new Search_Option();
		niu.setType(0);
		niu.setKeyWords("");
		niu.setProductClass(0);
		niu.setProductClass_Two(0);
		niu.setKeyWords("");
		// 取三级分类id
		int fourLevelId = categoryBean.getThreeLevelList().get(position).getId();
		niu.setProductClass_Three(fourLevelId);
		Bundle b = new Bundle();
		b.putSerializable("options", niu);
		i.putExtras(b);
		adapter.context.startActivity(i);
	}
}
