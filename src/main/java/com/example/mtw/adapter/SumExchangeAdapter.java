/*
 * List adapter for full-exchange products. Each row shows a struck-through market price, a title
 * led by a green 全额兑 label, the gold price and a network image. Clicks are not handled here:
 * BuyClickListener2 and ExchangeItemClickListener forward the buy button and the whole row to an
 * optional SumExchangeItemClickListener. That listener is set through
 * setOnSumExchangeItemClickListener and read directly by both forwarders.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.NumberUtil;

import java.util.List;

public class SumExchangeAdapter extends ViewHolderListAdapter<ExchangeProductItem> {
    /**
     * Null until a listener is registered; both forwarding listeners check for null and do nothing
     * in that case.
     */
    SumExchangeItemClickListener onSumExchangeItemClickListener = null;

    public SumExchangeAdapter(Context context, List<ExchangeProductItem> listData) {
        super(context, listData);

    }

    /**
     * Each bind replaces the text, image URL and both click listeners, so a reused row shows only
     * the current item.
     */
    @Override
    public void bindViewData(Object holder, ExchangeProductItem listItem, int pos) {
        ((SumExchangeViewHolder) holder).tv_product_yuanjia.setText("¥" + NumberUtil.StringToInt(listItem.getMarketPrice()));
        ((SumExchangeViewHolder) holder).tv_product_yuanjia.setPaintFlags(((SumExchangeViewHolder) holder).tv_product_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((SumExchangeViewHolder) holder).tv_product_title.setText("全额兑 " + listItem.getTitle());
        // The title is read back from the view right after setText, so the builder holds "全额兑 "
        // followed by the title.
        SpannableStringBuilder builder = new SpannableStringBuilder(((SumExchangeViewHolder) holder).tv_product_title.getText().toString());
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorGreen));
        // The span covers indexes 0 to 3, which is just the three-character label; the space and
        // the title keep the default colour. The text always has at least four characters, so this
        // range is valid even for an empty title.
        builder.setSpan(greenSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((SumExchangeViewHolder) holder).tv_product_title.setText(builder);
        ((SumExchangeViewHolder) holder).tv_product_price.setText(listItem.getExchangeGoldCount() + "金币");
        ((SumExchangeViewHolder) holder).iv_product.setErrorImageResId(R.drawable.empty);
        ((SumExchangeViewHolder) holder).iv_product.setDefaultImageResId(R.drawable.empty);
        ((SumExchangeViewHolder) holder).iv_product.setImageUrl(listItem.getThumbnailImage(), MyApplication.getmImageLoader());
        ((SumExchangeViewHolder) holder).iv_toBuy.setOnClickListener(new BuyClickListener2(this, listItem));
        ((SumExchangeViewHolder) holder).sum_item_layout.setOnClickListener(new ExchangeItemClickListener(this, listItem));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.regist_duihuan_item, null);
    }

    @Override
    public Object buildHolder(View bodyView) {
        // Fields come from the regist_duihuan_item layout. A missing id leaves a null field, which
        // bindViewData then dereferences.
        SumExchangeViewHolder productViewHolder = new SumExchangeViewHolder(this);
        productViewHolder.iv_product = (NetworkImageView) bodyView.findViewById(R.id.sum_item_iv);
        productViewHolder.iv_toBuy = (TextView) bodyView.findViewById(R.id.iv_toBuy);
        productViewHolder.tv_product_price = (TextView) bodyView.findViewById(R.id.tv_product_price);
        productViewHolder.tv_product_title = (TextView) bodyView.findViewById(R.id.tv_sum_itemTitle);
        productViewHolder.tv_product_yuanjia = (TextView) bodyView.findViewById(R.id.tv_sum_itemYuanjia);
        productViewHolder.sum_item_layout = bodyView.findViewById(R.id.sum_item_layout);
        return productViewHolder;
    }

    /**
     * Registering replaces any earlier listener; passing null turns both the buy and row clicks
     * back into no-ops.
     */
    public void setOnSumExchangeItemClickListener(SumExchangeItemClickListener sumexchangeitemclicklistener) {
        onSumExchangeItemClickListener = sumexchangeitemclicklistener;

    }

}
