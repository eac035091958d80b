/*
 * On a tap in the TuanGou product list, copies the tapped map's "name" into tv_pinpai and
 * pinpainame, and its "id", parsed, into product_Id.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class TuanGouAddProductClickListener implements AdapterView.OnItemClickListener{

	final Activity_YingXiao_TuanGou_Add activity;
	
	public TuanGouAddProductClickListener(
			Activity_YingXiao_TuanGou_Add activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void    onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map map = (Map) parent.getItemAtPosition(position);
		activity. tv_pinpai.setText((CharSequence) map.get("name"));
		// Moves the cursor to the end of the name just set.
		activity. tv_pinpai.setSelection(activity.tv_pinpai.getText().toString().length());
		activity. pinpainame = (String) map.get("name");
		// parseInt throws NumberFormatException for a non-integer id; by then the name fields are
		// already set.
		activity. product_Id = Integer.parseInt((String) map.get("id"));
	}

}
