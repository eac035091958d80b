/*
 * Opens ProductDetailHotrobActivity when a row of the fragment's list is tapped, with the row's
 * ids in the "id" and "p_id" extras.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.activity.ProductDetailHotrobActivity;
import com.example.mtw.bean.ProductItem;

class HotrobLeibieItemClickListener implements AdapterView.OnItemClickListener {
	final Hotrob_Leibie_Fragment fragment;

	HotrobLeibieItemClickListener(Hotrob_Leibie_Fragment hotrob_Leibie_Fragment) {
		this.fragment = hotrob_Leibie_Fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position is looked up in fragment.data and cast to ProductItem, so data must
		// list the same items, in the same order, as the view.
		int product_id = ((ProductItem) fragment.data.get(position)).getID();
		int show_product_id = ((ProductItem) fragment.data.get(position)).getProductID();
		// Building the intent needs an attached fragment, since getActivity returns null once the
		// fragment is detached.
		Intent intent = new Intent(fragment.getActivity(),
				ProductDetailHotrobActivity.class);
		intent.putExtra("id", product_id);
		intent.putExtra("p_id", show_product_id);
		fragment.startActivity(intent);

	}

}
