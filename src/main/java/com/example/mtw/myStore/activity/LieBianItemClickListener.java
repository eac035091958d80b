/*
 * Handles taps in the fission red-packet popup, which can list either category strings or
 * PacketItem products. A string sets the category field and premise, a product sets the product
 * field with its ID as the tag, and the popup is dismissed in both cases.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.bean.PacketItem;

class LieBianItemClickListener implements AdapterView.OnItemClickListener {

  final Activity_LieBianHongBaoAdd activity;

  LieBianItemClickListener(Activity_LieBianHongBaoAdd activity) {
    this.activity=activity;
  }

  @Override
		public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
			Object o = parent.getItemAtPosition(position);
			if (o instanceof String){
				activity.et_fenlei.setText((String)o);
				// Position 1 maps to premise 2, and every other position is used as-is: 0→0, 1→2,
				// 2→2, 3→3.
				activity.premise=(short)(position==1?2:position);
			} else if (o instanceof PacketItem){
				activity.et_chanpin.setText(((PacketItem)o).getProductName());
				activity.et_chanpin.setTag(((PacketItem) o).getProductID());
			}
			// Runs for any item type, including ones matching neither branch.
			activity.mPopup.dismiss();
		}
	}
