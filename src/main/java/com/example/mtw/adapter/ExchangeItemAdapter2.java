/*
 * List adapter for exchange products that fills each row's prices, title and image and wires three
 * click actions. The buy action goes through BuyStockCheckListener and the stock reply, which
 * calls goumai to open CreateOrder_Activity with a one-unit order. addCart builds a one-unit
 * add-to-cart request under a waiting dialog, with AddCartResponseListener2 receiving the reply.
 * buildConvertView inflates the row, buildHolder looks its views up into a ProductViewHolder2, and
 * bindViewData casts that holder back for each position.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no state of its own; context and listData come from ViewHolderListAdapter.
 */
public class ExchangeItemAdapter2 extends ViewHolderListAdapter<ExchangeProductItem> {

    public ExchangeItemAdapter2(Context context, List<ExchangeProductItem> listData) {
        super(context, listData);


    }

    /**
     * Adds one unit of the given product to the shopping cart.
     */
    final void addCart(String id) {
        // The dialog is created first because the same instance is handed to both the reply
        // listener and the error listener.
        WaitingDialog waitingdialog = new WaitingDialog(context);
        // TokenParams.PMap supplies the base parameter map; productId and a fixed number of 1 are
        // added to it.
        Map map = TokenParams.PMap();
        map.put("productId", id);
        map.put("number", 1);
        JSONObject jsonobject = new JSONObject(map);
        JsonObjectRequest jsonrequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.AddShopCart_Url, jsonobject, new AddCartResponseListener2(this,
                waitingdialog), new VolleyErrorListener(context, waitingdialog));
        // setRequest returns the dialog, so the request is attached to it and the dialog is shown
        // in one chain.
        waitingdialog.setRequest(jsonrequest).show();
    }

    /**
     * Opens the order screen for a single unit of the given product.
     */
    final void goumai(ExchangeProductItem exchangeproductitem) {
        Intent intent = new Intent(context, CreateOrder_Activity.class);
        // The order count is fixed at 1, matching the single ListBean built below.
        intent.putExtra("order_count", 1);
        // Exchange type 2 passes the member price as cash plus the gold count; every other type
        // passes a cash amount of 0 and only the gold. A member price of "99.5" on a type 2 item
        // becomes order_Cash 99.5.
        if (exchangeproductitem.getExchangeType() == 2) {
            intent.putExtra("order_Cash",
                    Double.parseDouble(exchangeproductitem.getMemberPrice()));
            intent.putExtra("order_Jinbi", exchangeproductitem.getExchangeGoldCount());
        } else {
            intent.putExtra("order_Cash", 0);
            intent.putExtra("order_Jinbi", exchangeproductitem.getExchangeGoldCount());
        }
        // CreateOrder_Activity receives the order as a list of cart-style ListBean entries; here
        // the list holds a single entry built from the product.
        List list = new ArrayList();
        GouWuChe_Bean_New.ListBean listbean = new GouWuChe_Bean_New.ListBean();
        listbean.setShoppingCartNumber(1);
        listbean.setProductId(exchangeproductitem.getId() + "");
        listbean.setImagePath(exchangeproductitem.getThumbnailImage());
        listbean
                .setExchangeGoldCount(exchangeproductitem.getExchangeGoldCount());
        // The member price is parsed for every exchange type, not just type 2, so any item bought
        // this way needs a numeric member price.
        listbean.setMemberPrice(Double.parseDouble(exchangeproductitem.getMemberPrice()));
        listbean.setTitle(exchangeproductitem.getTitle());
        list.add(listbean);
        // The ArrayList is passed as a Serializable extra, so its ListBean entries are serialized
        // with it.
        intent.putExtra("data", (Serializable) list);
        context.startActivity(intent);

    }

    /**
     * Each branch writes the flag, price and original-price views, and the title is set for every
     * row afterwards, so a reused row keeps none of the previous item's text. The strike-through
     * flag is OR-ed into the paint on each bind, so it is on for every row. All three click
     * listeners are replaced on each bind with listeners tied to the current item. The holder must
     * be a ProductViewHolder2, or the casts throw ClassCastException.
     */
    @Override
    public void bindViewData(Object holder, ExchangeProductItem listItem, int pos) {
        // Type 1 shows the market price as the struck-through original price. Other types show the
        // member price cut to an int plus gold: "99.9" with 50 gold reads "¥ 99+50金币".
        if (listItem.getExchangeType() == 1) {
            ((ProductViewHolder2) holder).tv_shopflage.setText("全额兑");
            ((ProductViewHolder2) holder).tv_product_yuanjia.setText("¥  " + NumberUtil.StringToInt(listItem.getMarketPrice()));
            ((ProductViewHolder2) holder).tv_product_price
                    .setText(listItem.getExchangeGoldCount() + "金币");
        } else {
            ((ProductViewHolder2) holder).tv_shopflage.setText("超值兑");
            ((ProductViewHolder2) holder).tv_product_price.setText("¥ "
                    + (int) Double.parseDouble(listItem.getMemberPrice()) + "+"
                    + listItem.getExchangeGoldCount() + "金币");
            ((ProductViewHolder2) holder).tv_product_yuanjia
                    .setText("¥  " + NumberUtil.StringToInt(listItem.getMarketPrice()));
            SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(
                    ((ProductViewHolder2) holder).tv_product_title.getText()
                            .toString());
            ((ProductViewHolder2) holder).tv_product_title
                    .setText(spannablestringbuilder);
        }
        ((ProductViewHolder2) holder).tv_product_yuanjia.getPaint().setFlags(((ProductViewHolder2) holder).tv_product_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((ProductViewHolder2) holder).tv_product_title.setText(listItem.getTitle());
        ((ProductViewHolder2) holder).iv_product
                .setErrorImageResId(R.drawable.empty);
        ((ProductViewHolder2) holder).iv_product
                .setDefaultImageResId(R.drawable.empty);

        // An empty thumbnail clears the image URL. The empty drawable set just above serves as
        // both the default and the error image.
        if (listItem.getThumbnailImage() != null
                && !"".equals(listItem.getThumbnailImage())
                && !TextUtils.isEmpty(listItem.getThumbnailImage())) {
            ((ProductViewHolder2) holder).iv_product.setImageUrl(listItem.getThumbnailImage(),
                    MyApplication.getmImageLoader());
        } else {
            ((ProductViewHolder2) holder).iv_product.setImageUrl(null, MyApplication.getmImageLoader());
        }

        ((ProductViewHolder2) holder).iv_toBuy
                .setOnClickListener(new BuyStockCheckListener(this,
                        listItem));
        ((ProductViewHolder2) holder).iv_AddToCart
                .setOnClickListener(new AddCartClickListener(this,
                        listItem));
        ((ProductViewHolder2) holder).sum_item_layout
                .setOnClickListener(new ProductDetailClickListener(
                        this, listItem));

    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sum_exchange_item, null);
    }

    @Override
    public Object buildHolder(View bodyView) {
        // The holder keeps a reference to this adapter. An id missing from sum_exchange_item
        // leaves its field null, and bindViewData would then fail on it.
        ProductViewHolder2 productViewHolder = new ProductViewHolder2(this);
        productViewHolder.iv_product = (NetworkImageView) bodyView.findViewById(R.id.sum_item_iv);
        // iv_toBuy, iv_AddToCart and sum_item_layout are the three click targets that bindViewData
        // wires for each row.
        productViewHolder.iv_toBuy = (TextView) bodyView.findViewById(R.id.iv_toBuy);
        productViewHolder.tv_product_price = (TextView) bodyView.findViewById(R.id.tv_product_price);
        productViewHolder.tv_product_title = (TextView) bodyView.findViewById(R.id.tv_sum_itemTitle);
        productViewHolder.tv_product_yuanjia = (TextView) bodyView.findViewById(R.id.tv_sum_itemYuanjia);
        productViewHolder.tv_shopflage = (TextView) bodyView.findViewById(R.id.tv_shopflage);
        productViewHolder.sum_item_layout = bodyView.findViewById(R.id.sum_item_layout);
        // The field iv_AddToCart is filled from the view with id iv_AddToGouwuche.
        productViewHolder.iv_AddToCart = bodyView.findViewById(R.id.iv_AddToGouwuche);
        return productViewHolder;
    }

}
