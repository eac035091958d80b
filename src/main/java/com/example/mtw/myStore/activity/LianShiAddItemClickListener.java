/*
 * Handles a tap in the LianShi add screen's popup list. It copies the row's tv_store_phone text
 * into tv_arrow and fills brand or product fields, depending on the tapped item's type. It then
 * closes the popup.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.Map;

class LianShiAddItemClickListener implements AdapterView.OnItemClickListener {

	final Activity_YingXiao_LianShi_Add activity;
	final TextView tv_arrow;
	
	public LianShiAddItemClickListener(
			Activity_YingXiao_LianShi_Add activity, TextView tv_arrow) {
		super();
		this.activity = activity;
		this.tv_arrow = tv_arrow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getChildAt counts only rows on screen, so the adapter position is shifted by the first
		// visible position; position 12 with row 10 at the top reads child 2.
		TextView tv_store_phone = (TextView) ((View) parent.getChildAt(position
				- activity. lv_brand.getFirstVisiblePosition()))
				.findViewById(R.id.tv_store_phone);
		tv_arrow.setText(tv_store_phone.getText().toString());
		Object object = parent.getItemAtPosition(position);
		// Brand items take their prices from brand_list at the same position; name/id maps take
		// the name from product_list.
		if (object instanceof LianShiBrandItem) {
			activity.brand_id = ((LianShiBrandItem) object).getId();
			activity. et_huodong_xiaoshoujia.setText(activity.brand_list.get(position)
					.getSalePrice() + "");
			activity.   et_huodong_shichang.setText(activity. brand_list.get(position)
					.getMarketPrice() + "");
		} else if (object instanceof Map) {
			activity.   product_Id = Integer.parseInt(((Map) object).get(
					"id").toString());
			activity.   tv_pinpai.setText(activity. product_list.get(position).get(
					"name")
					+ "");
		}

		// Runs after either branch, and for any other item type, so every tap closes the popup.
		activity. mPopup.dismiss();
	}
}
