/*
 * Binds home-page recommended exchange products, showing the price line, exchanged count, title
 * and network image. Each bind creates click handlers for buy, the whole item and add-to-cart,
 * each given this adapter and the item. addCart posts the product id and quantity 1, merged into
 * TokenParams, to the cart endpoint while a waiting dialog holds the request. getKucun posts the
 * id to the stock endpoint through the shared Volley queue, and StockCheckListener handles the
 * reply.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述 : 首页推荐
 */
public class RecommendAdapter extends ViewHolderListAdapter<ExchangeProductItem> {

    /**
     * Stays null until setOnTuiJianItemBtnClickListener is called.
     */
    OnRecommendClickListener onTuiJianItemBtnClickListener = null;

    public RecommendAdapter(Context context, List<ExchangeProductItem> listData) {
        super(context, listData);
    }

    /**
     * 添加商品到购物车
     */
    final void addCart(ExchangeProductItem listItem) {
        // The same dialog goes to the response and error listeners, so either outcome can close
        // it.
        final WaitingDialog waiting = new WaitingDialog(context);
        // TokenParams.PMap() supplies the base map, and the product id and quantity are added to
        // it.
        Map params = TokenParams.PMap();
        params.put("productId", (listItem.getId()));
        params.put("number", 1);
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.AddShopCart_Url
                , jsonObject, new AddToCartResponseListener(this, waiting),
                new VolleyErrorListener(context, waiting));
        // The request is handed to the dialog through setRequest before the dialog is shown.
        waiting.setRequest(request).show();
    }

    /**
     * 判断库存
     */
    final void getKucun(ExchangeProductItem listItem) {
        //添加post携带的参数
        Map<String, String> params = new HashMap<>();
        // The id is sent as a string here, while addCart sends getId() unconverted.
        params.put("id", listItem.getId() + "");
        final JSONObject jsonObject = new JSONObject(params);
        // This error listener gets no dialog, because the stock check shows none.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetKucun, jsonObject, new StockCheckListener(this,  listItem), new VolleyErrorListener(context));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 数据绑定
     */
    @Override
    public void bindViewData(Object holder, final ExchangeProductItem listItem, final int position) {
        // Exchange type 1 shows a gold-only price; any other type shows cash plus gold.
        if (listItem.getExchangeType() == 1) {
            ((RecommendViewHolder) holder).tvXianPrice.setText("全额兑：" + listItem.getExchangeGoldCount() + "金币");
        } else {
            ((RecommendViewHolder) holder).tvXianPrice.setText("超值兑：¥" + NumberUtil.StringToInt(listItem.getMemberPrice()) + "+" + listItem.getExchangeGoldCount() + "金币");
        }
        if (listItem.getSalesCount() != 0) {
            ((RecommendViewHolder) holder).main_tuijian_yiduihuan.setText("已兑换：" + listItem.getSalesCount() + "件");
        } else {
            ((RecommendViewHolder) holder).main_tuijian_yiduihuan.setText("已兑换：0件");
        }
        Double.parseDouble(listItem.getMarketPrice());
        ((RecommendViewHolder) holder).tvTitle.setText(listItem.getTitle());
        Double.parseDouble(listItem.getMemberPrice());
        ((RecommendViewHolder) holder).btnQiangGou.setOnClickListener(new FlashBuyClickListener(this, listItem));
        ((RecommendViewHolder) holder).itemLayout.setOnClickListener(new RecommendItemClickListener(this, listItem));
        ((RecommendViewHolder) holder).iv_AddToCart.setOnClickListener(new AddToCartClickListener(this, listItem));
        ((RecommendViewHolder) holder).iv_productBg.setErrorImageResId(R.drawable.empty);
        ((RecommendViewHolder) holder).iv_productBg.setDefaultImageResId(R.drawable.empty);
        ((RecommendViewHolder) holder).iv_productBg.setImageUrl(listItem.getThumbnailImage(), MyApplication.getmImageLoader());
    }

    /**
     * 构建视图
     */
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflated with no parent, so the list attaches the row itself.
        View convertView = inflater.inflate(R.layout.main_tuijian_item, null);
        return convertView;
    }

    /**
     * 构建holder
     */
    @Override
    public Object buildHolder(View convertView) {
        RecommendViewHolder holder = new RecommendViewHolder();
        holder.tvTitle = ((TextView) convertView.findViewById(R.id.main_tuijian_title));
        holder.iv_productBg = ((NetworkImageView) convertView.findViewById(R.id.main_tuijian_item));
        holder.tvXianPrice = ((TextView) convertView.findViewById(R.id.main_tuijian_xianPrice));
        holder.btnQiangGou = ((TextView) convertView.findViewById(R.id.btn_mashangqianggou));
        // The item layout and add-to-cart views are kept as plain Views, since they only receive
        // click listeners.
        holder.itemLayout = convertView.findViewById(R.id.rl_tuijian_item);
        holder.iv_AddToCart = convertView.findViewById(R.id.iv_AddToGouwuche);
        holder.main_tuijian_yiduihuan = (TextView) convertView.findViewById(R.id.main_tuijian_yiduihuan);
        return holder;
    }

    /**
     * 推荐项按钮点击回调接口
     */
    public void setOnTuiJianItemBtnClickListener(OnRecommendClickListener onTuiJianItemBtnClickListener) {
        // Replaces any earlier listener; passing null clears it.
        this.onTuiJianItemBtnClickListener = onTuiJianItemBtnClickListener;
    }


}
