/*
 * RecyclerView adapter for the thumbnail strip in Activity_Chanpin_Add_Pic_Edit. Each row loads a
 * ProductImage path into an image view and shows an overlay only on the selected row. A tap goes
 * through a per-row PicEditViewClickListener to the PicItemClickListener set by
 * setOnItemClickListener.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.bean.ProductImage;

import java.util.List;

class PicEditAdapter extends RecyclerView.Adapter<PicEditViewHolder> {

    final Activity_Chanpin_Add_Pic_Edit activity;
    private Context context;
    private LayoutInflater mInflater;
    private List mDatas;
    PicItemClickListener listener;
    /**
     * A value of -1 means no row is selected, so no overlay shows until setSeletion is called.
     */
    private int mPosition = -1;

    public PicEditAdapter(Activity_Chanpin_Add_Pic_Edit activity, Context context, List mDatas) {
        this.activity = activity;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    @Override
    public PicEditViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=mInflater.inflate(R.layout.store_chanpin_pic_recyclerview_item,viewGroup,false);
        PicEditViewHolder holder = new PicEditViewHolder(this,view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PicEditViewHolder viewHolder, int i) {
        // Every element of mDatas must be a ProductImage.
        MyApplication.setImage(((ProductImage) mDatas.get(i)).getImgPath(), viewHolder.imageView,R.drawable.empty,R.drawable.empty);

        // Each bind attaches a fresh click listener that holds this row's position.
        viewHolder.ll_item.setOnClickListener(new PicEditViewClickListener(this, i));
               if(mPosition == i){
                   viewHolder.view.setVisibility(View.VISIBLE);
               }else{
                   viewHolder.view.setVisibility(View.GONE);
               }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(PicItemClickListener listener) {
        this.listener = listener;
    }
    public void setSeletion(int position){
        // Rebinding every row moves the overlay from the old selection to the new one.
        mPosition = position;
        notifyDataSetChanged();
    }
    public int getSelectPosition(){
        return mPosition;
    }
}
