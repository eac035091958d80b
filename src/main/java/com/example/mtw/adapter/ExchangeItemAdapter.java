/*
 * Binds exchange products into list rows. It inflates each row, caches its child views in a
 * ProductViewHolder, fills in price, title and image, and wires three click handlers that each
 * capture the row's product. Buy taps and item taps go through the ExchangeActionListener given to
 * setOnChaoZhiDuiItemBtnClickListener. The add-to-cart tap leads to addToCart, which posts the
 * product to the cart endpoint while a WaitingDialog holds the request.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExchangeItemAdapter extends
        ViewHolderListAdapter<ExchangeProductItem> {
    /**
     * Stays null until a caller sets it. BuyClickListener and ItemClickListener read it at click
     * time and do nothing while it is null, so it can be set after rows are bound.
     */
    ExchangeActionListener onChaoZhiDuiItemBtnClickListener = null;

    public ExchangeItemAdapter(Context context,
                               List<ExchangeProductItem> entities) {
        super(context, entities);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sum_exchange_item, null);
    }

    @Override
    public Object buildHolder(View view) {
        // These lookups run once per inflated row, and bindViewData reuses the references each
        // time the row is recycled.
        ProductViewHolder holder = new ProductViewHolder(this);
        holder.iv_product = (NetworkImageView) view
                .findViewById(R.id.sum_item_iv);
        holder.iv_toBuy = (TextView) view.findViewById(R.id.iv_toBuy);
        holder.tv_product_price = (TextView) view
                .findViewById(R.id.tv_product_price);
        holder.tv_product_title = (TextView) view
                .findViewById(R.id.tv_sum_itemTitle);
        holder.tv_product_yuanjia = (TextView) view
                .findViewById(R.id.tv_sum_itemYuanjia);
        holder.tv_shopflage = (TextView) view.findViewById(R.id.tv_shopflage);

        holder.sum_item_layout = view.findViewById(R.id.sum_item_layout);
        holder.iv_AddToCar = view.findViewById(R.id.iv_AddToGouwuche);
        return holder;
    }

    /**
     * The member price is parsed as a double and truncated, so "59.9" with 200 coins shows as ¥
     * 59+200金币; a non-numeric price throws NumberFormatException. The market price gets the
     * strike-through flag ORed into its existing paint flags. New listeners are made on every
     * bind, so a recycled row never acts on the product it showed before.
     */
    @Override
    public void bindViewData(Object viewholder,
                             final ExchangeProductItem entity, int position) {
        ((ProductViewHolder) viewholder).tv_shopflage.setText("超值兑");

        ((ProductViewHolder) viewholder).tv_product_price.setText("¥ " + (int)Double.parseDouble(entity.getMemberPrice())
                + "+" + entity.getExchangeGoldCount() + "金币");
        ((ProductViewHolder) viewholder).tv_product_yuanjia.setText("¥  " + NumberUtil.StringToInt(entity.getMarketPrice()));
        ((ProductViewHolder) viewholder).tv_product_yuanjia
                .setPaintFlags(((ProductViewHolder) viewholder).tv_product_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((ProductViewHolder) viewholder).tv_product_title.setText(entity
                .getTitle());
        // The title just set is copied into a SpannableStringBuilder and set back; no spans are
        // added at this step.
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                ((ProductViewHolder) viewholder).tv_product_title.getText()
                        .toString());
        ((ProductViewHolder) viewholder).tv_product_title.setText(ssb);
        ((ProductViewHolder) viewholder).iv_product.setErrorImageResId(R.drawable.empty);
        ((ProductViewHolder) viewholder).iv_product.setDefaultImageResId(R.drawable.empty);
        ((ProductViewHolder) viewholder).iv_product.setImageUrl(
                entity.getThumbnailImage(), MyApplication.getmImageLoader());

        ((ProductViewHolder) viewholder).iv_toBuy
                .setOnClickListener(new BuyClickListener(this, entity));
        ((ProductViewHolder) viewholder).sum_item_layout
                .setOnClickListener(new ItemClickListener(this, entity));

        ((ProductViewHolder) viewholder).iv_AddToCar.setOnClickListener(
                new AddToCartClickListener2(this, entity));

    }

    /**
     * Sends one unit of the product to the cart, with a body that starts from TokenParams.PMap()
     * and adds productId and a number of 1. The request is not queued here; it is handed to the
     * WaitingDialog through setRequest before show(), and the success and error listeners both
     * receive that same dialog.
     */
    final void addToCart(final ExchangeProductItem entity) {

        WaitingDialog dialog = new WaitingDialog(context);

        Map<String, Object> map = TokenParams.PMap();
        map.put("productId", entity.getId());
        map.put("number", 1);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.AddShopCart_Url,
                new JSONObject(map), new AddCartResponseListener(this,dialog), new VolleyErrorListener(context, dialog));
        dialog.setRequest(req).show();

    }

    /**
     * Replaces any earlier listener; passing null makes buy and item taps do nothing.
     */
    public void setOnChaoZhiDuiItemBtnClickListener(
            ExchangeActionListener onChaoZhiDuiItemBtnClickListener) {
        this.onChaoZhiDuiItemBtnClickListener = onChaoZhiDuiItemBtnClickListener;
    }

}
