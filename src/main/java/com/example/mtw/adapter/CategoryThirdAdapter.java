/*
 * Binds third-level categories to grid cells, each showing a name and a logo image loaded from the
 * bean's image path.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.CategoryLevel3;

import java.util.List;

public class CategoryThirdAdapter extends ViewHolderListAdapter<CategoryLevel3> {

	public CategoryThirdAdapter(Context context, List<CategoryLevel3> resList) {
		super(context, resList);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fenlei_third_adapter, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		CategoryThirdHolder holder = new CategoryThirdHolder(this);
		holder.iv_fenlei_logo = (ImageView) convertView
				.findViewById(R.id.iv_fenlei_logo);
		holder.tv_fenlei_thirdText = (TextView) convertView
				.findViewById(R.id.tv_fenlei_thirdText);
		return holder;
	}

	@Override
	public void bindViewData(Object holder,
			CategoryLevel3 resEntity, int position) {
		((CategoryThirdHolder) holder).tv_fenlei_thirdText.setText(resEntity
				.getName());
		// TextUtils.isEmpty covers both null and empty, so a missing path starts no load and the
		// image view is left as it is. Otherwise img_default is passed for both drawable
		// arguments.
		if (!TextUtils.isEmpty(resEntity.getImagePath())) {
			MyApplication.setImage(resEntity.getImagePath(),
					((CategoryThirdHolder) holder).iv_fenlei_logo, R.drawable.img_default, R.drawable.img_default);
		}
	}

}
