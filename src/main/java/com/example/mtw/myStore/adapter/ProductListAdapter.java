/*
 * Shows products as rows with a brand-tagged title, the sale and market prices, and a logo image.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.ProductItem;

import java.util.List;

public class ProductListAdapter extends ViewHolderListAdapter<ProductItem> {
    public ProductListAdapter(Context context, List<ProductItem> data) {
        super(context, data);
    }

    /**
     * bindViewData builds the title as 【brand】title, so brand A and title B give 【A】B. It puts ￥
     * before each price with no number formatting.
     */
    @Override
    public void bindViewData(Object object, ProductItem item, int position) {
        ((ProductViewHolder)object).tv_productTitle.setText("【"+item.getBrandName()+"】"+item.getTitle());
        ((ProductViewHolder)object).tv_productXiaoshou.setText("销售价:￥"+item.getSalePrice());
        ((ProductViewHolder)object).tv_productShichang.setText("市场价:￥"+item.getMarketPrice());
        // R.drawable.empty fills both drawable arguments of MyApplication.setImage.
        MyApplication.setImage(item.getImage(), ((ProductViewHolder)object).iv_productLogo,R.drawable.empty,R.drawable.empty);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.product_list_item, null);
    }

    @Override
    public Object buildHolder(View v) {
        // Views are looked up here rather than in the ProductViewHolder constructor, which only
        // stores the adapter.
        ProductViewHolder viewHolder = new ProductViewHolder(this);
        viewHolder.tv_productTitle = (TextView) v.findViewById(R.id.tv_productTitle);
        viewHolder.tv_productXiaoshou = (TextView) v.findViewById(R.id.tv_productXiaoshou);
        viewHolder.tv_productShichang = (TextView) v.findViewById(R.id.tv_productShichang);
        viewHolder.iv_productLogo = (ImageView) v.findViewById(R.id.iv_productLogo);
        return viewHolder;
    }


}
