/*
 * Opens ProductDetailHotrobActivity for the tapped row of the fragment's list, and passes that
 * row's getID and getProductID values as int extras.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.activity.ProductDetailHotrobActivity;
import com.example.mtw.bean.ProductItem;

class HotRobYugaoItemClickListener implements AdapterView.OnItemClickListener {
	final HotRob_Yugao_Fragment fragment;

	HotRobYugaoItemClickListener(HotRob_Yugao_Fragment hotRob_Yugao_Fragment) {
		this.fragment = hotRob_Yugao_Fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position indexes fragment.data directly, so data must match the shown rows one for
		// one and hold only ProductItem objects.
		int product_id = ((ProductItem) fragment.data.get(position)).getID();
		int show_product_id = ((ProductItem) fragment.data.get(position)).getProductID();
		Intent intent = new Intent(fragment.getActivity(),
				ProductDetailHotrobActivity.class);
		intent.putExtra("id", product_id);
		intent.putExtra("p_id", show_product_id);
		fragment.startActivity(intent);

	}

}
