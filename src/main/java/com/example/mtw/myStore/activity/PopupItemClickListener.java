/*
 * Handles a tap on a category row in the popup list by storing that row's ID on the activity,
 * showing its label in tv_uplvfenlei1 and closing the popup.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener{

	final ClassifyListAdapter adapter;
	final int position;
    final LevelViewHolder holder;

    PopupItemClickListener(ClassifyListAdapter adapter, int position, LevelViewHolder holder) {
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
    }

    @Override
	public void onClick(View view) {
        // The position is captured when the listener is created, so it must still index the same
        // entry in mlistdate when tapped.
        adapter.activity.id= adapter.mlistdate.get(position).getID();
        // The label comes from the row's view holder and is trimmed, not read from the data entry.
        adapter.activity.tv_uplvfenlei1.setText(holder.tv_firstlv.getText().toString().trim());
		adapter.activity.mPopup.dismiss();
	}
}
