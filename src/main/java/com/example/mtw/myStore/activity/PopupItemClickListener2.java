/*
 * Bound to one popup row of ClassifyListAdapter: a click stores that row's ID on the adapter's
 * activity, copies the row label to tv_uplvfenlei1 and closes mPopup. Position and holder are
 * fixed when the listener is built, so they must belong to the same row.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class PopupItemClickListener2 implements View.OnClickListener {

    final ClassifyListAdapter adapter;
    final int position;
    final LevelViewHolder holder;

    PopupItemClickListener2(ClassifyListAdapter adapter1,int pos,LevelViewHolder holde){
        adapter = adapter1;
        position = pos;
        holder = holde;
    }

    @Override
    public void onClick(View v) {
        //获取当前分类 ID
        adapter.activity.id = adapter.mlistdate.get(position).getID();
        //设置按钮显示为 popupItem 的名称
        adapter.activity.tv_uplvfenlei1.setText(holder.tv_seclv.getText().toString().trim());

        //消除PopupWindow
        adapter.activity.mPopup.dismiss();
    }
}
