/*
 * List adapter for a mixed list of BrandBean and ActivityEntry items in Activity_Chanpin_Add. It
 * supplies the inflate, holder and bind hooks of ViewHolderListAdapter, and writes each item's
 * name into one text view.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.ActivityEntry;
import com.example.mtw.myStore.bean.BrandBean;

import java.util.List;

class StorePhoneAdapter extends ViewHolderListAdapter<Object> {
final Activity_Chanpin_Add activity;

    public StorePhoneAdapter(Activity_Chanpin_Add activity, Context context, List mDatas) {
        super(context, mDatas);
        this.activity = activity;
    }

    @Override
    public void bindViewData(Object holder, Object item, int position) {
        // The holder is always the StorePhoneHolder that buildHolder creates.
        StorePhoneHolder myHolder = (StorePhoneHolder) holder;
        if(item instanceof BrandBean){
            myHolder.tv.setText(((BrandBean) item).getName());
        }else if(item instanceof ActivityEntry){
            // Type 1 names show as they are, type 2 is indented by two U+3000 ideographic spaces,
            // and any other type by four. An item that is neither class leaves the text untouched.
            if(((ActivityEntry) item).getType()==1){
                myHolder.tv.setText(((ActivityEntry) item).getName());
            }else if(((ActivityEntry) item).getType()==2){
                myHolder.tv.setText(String.valueOf("\u3000\u3000" + ((ActivityEntry) item).getName()));
            }else{
                myHolder.tv.setText(String.valueOf("\u3000\u3000\u3000\u3000" + ((ActivityEntry) item).getName()));
            }
        }
    }

    @Override
    public View buildConvertView(LayoutInflater mInflater) {
        // The view is inflated with no parent, so the layout's root layout params are not applied.
        return mInflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return new StorePhoneHolder(this, convertView);
    }
}
