/*
 * Removes the picture at the captured grid position, appends the add-button placeholder if it is
 * missing, and redraws the grid.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.myStore.activity.Activity_Chanpin_Add;

class DeletePicListener implements View.OnClickListener {

    final int position;

    final PicGridAdapter adapter;

    DeletePicListener(PicGridAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        // position is an int, so remove(int) deletes by index; getView builds new listeners on
        // each redraw, so positions stay current.
        adapter.listData.remove(position);
        if (!adapter.listData
                .contains(Activity_Chanpin_Add.btn_add_pic)) {
            adapter.listData.add(Activity_Chanpin_Add.btn_add_pic);
        }
        adapter.notifyDataSetChanged();
    }
}
