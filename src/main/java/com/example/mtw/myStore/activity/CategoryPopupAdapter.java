/*
 * List adapter for a category popup in XiaoFeiProduct_Activity. Its items may be TopCategory,
 * CategoryBean or CategoryLevel3 objects. Each row uses the store_phone_av layout, a
 * CategoryViewHolder keeps its TextView, and binding writes the item's name into it.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.CategoryBean;
import com.example.mtw.bean.CategoryLevel3;
import com.example.mtw.bean.TopCategory;

import java.util.List;

class CategoryPopupAdapter extends ViewHolderListAdapter<Object> {

    final XiaoFeiProduct_Activity activity;

    /**
     * The data list is raw so that items of the three category types can share one adapter.
     */
    public CategoryPopupAdapter(XiaoFeiProduct_Activity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public void bindViewData(Object holder, Object item, int pos) {
        // An item of any other type leaves the row's text as it was.
        if (item instanceof TopCategory) {
            ((CategoryViewHolder) holder).tv.setText(((TopCategory) item).getName());
        } else if (item instanceof CategoryBean) {
            ((CategoryViewHolder) holder).tv.setText(((CategoryBean) item).getName());
        } else if (item instanceof CategoryLevel3) {
            ((CategoryViewHolder) holder).tv.setText(((CategoryLevel3) item).getName());
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflating with a null parent means the root layout params from the XML are not applied.
        return inflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return new CategoryViewHolder(this,convertView);
    }
}
