/*
 * View holder for one thumbnail row. It keeps the image, the clickable container and the selection
 * overlay that PicEditAdapter shows or hides.
 */
package com.example.mtw.myStore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.mtw.R;

class PicEditViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    View ll_item,view;
    final PicEditAdapter adapter;
    private EditText et_miaoshu;

    public PicEditViewHolder(PicEditAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView= (ImageView) view.findViewById(R.id.imageView);
        ll_item=view.findViewById(R.id.ll_citem);
        // The field named view is the overlay found by id, not the row root passed in.
        this.view=view.findViewById(R.id.view);
    }
}
