/*
 * Row click handler that forwards its fixed adapter position to the adapter's
 * PicItemClickListener, if one is set.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class PicEditViewClickListener implements View.OnClickListener {

    final int position;
    final PicEditAdapter adapter;

    PicEditViewClickListener(PicEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // A tap before setOnItemClickListener is called is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
