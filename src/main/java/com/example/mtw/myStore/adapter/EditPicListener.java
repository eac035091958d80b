/*
 * Opens Activity_Chanpin_Add_Pic_Edit for one grid picture, passing its adapter position as the
 * "position" extra.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_Chanpin_Add_Pic_Edit;

class EditPicListener implements View.OnClickListener {
    final int position;

    final PicGridAdapter adapter;

    EditPicListener(PicGridAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                Activity_Chanpin_Add_Pic_Edit.class);
        intent.putExtra("position", position);
        // Started from the adapter's context, so that context must be able to launch activities;
        // no result is requested back.
        adapter.context.startActivity(intent);
    }
}
