/*
 * Lists the product lines of a pre-sale order. Each row shows a title, a price label and a product
 * image, while the tv_freight and tv_order_jinbi views of the row layout are hidden. buildHolder
 * fills a PreSaleOrderHolder by id, and bindViewData casts the holder back to that type to fill
 * it.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.N_Order_Bean;

import java.util.List;

public class PreSaleOrderAdapter extends ViewHolderListAdapter<N_Order_Bean.ListEntity.OrderDetailListEntity> {

    /**
     * Takes a raw List, so its elements must be OrderDetailListEntity objects, since bindViewData
     * receives them typed as such.
     */
    public PreSaleOrderAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Hides tv_freight and tv_order_jinbi on every bind, not only once, so whatever row view is
     * passed in never shows them.
     */
    @Override
    public void bindViewData(Object o, N_Order_Bean.ListEntity.OrderDetailListEntity listEntity, int i) {
        ((PreSaleOrderHolder) o).tv_title.setText(listEntity.getProductTitle());
        ((PreSaleOrderHolder) o).tv_freight.setVisibility(View.GONE);
        ((PreSaleOrderHolder) o).tv_price.setText("金额:" + listEntity.getProductPrice());
        ((PreSaleOrderHolder) o).tv_order_jinbi.setVisibility(View.GONE);
        // The same empty drawable is passed for both image arguments of MyApplication.setImage.
        MyApplication.setImage(listEntity.getProductImagePath(), ((PreSaleOrderHolder) o).iv_product, R.drawable.empty, R.drawable.empty);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.order_yushou_list, null);
    }

    @Override
    public Object buildHolder(View view) {
        PreSaleOrderHolder holder = new PreSaleOrderHolder(this);
        holder.iv_product = (ImageView) view.findViewById(R.id.iv_order_product);
        holder.tv_price = (TextView) view.findViewById(R.id.tv_order_price);
        holder.tv_title = (TextView) view.findViewById(R.id.order_item_title);
        holder.tv_order_jinbi = (TextView) view.findViewById(R.id.tv_order_jinbi);
        holder.ll_order_todetail = (LinearLayout) view.findViewById(R.id.ll_order_todetail);
        holder.tv_freight = view.findViewById(R.id.tv_freight);
        return holder;
    }


}
