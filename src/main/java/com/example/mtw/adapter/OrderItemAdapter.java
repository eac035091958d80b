/*
 * Binds ordered goods to list rows, showing image, title, unit price, unit gold and quantity. The
 * payment lines show totals, each being quantity times the unit amount. Which lines appear depends
 * on whether the item's gold and money values are zero. Each row's views come from an
 * OrderItemViewHolder built once per inflated row.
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
import com.example.mtw.bean.OrderGoodsBean;

import java.util.List;

public class OrderItemAdapter extends ViewHolderListAdapter<OrderGoodsBean> {

    public OrderItemAdapter(Context context, List<OrderGoodsBean> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, OrderGoodsBean listEntity, int position) {
        // The same placeholder drawable is passed for both fallback image arguments.
        MyApplication.setImage(listEntity.getImage(), ((OrderItemViewHolder) holder).iv_product, R.drawable.empty, R.drawable.empty);
        ((OrderItemViewHolder) holder).tv_title.setText(listEntity.getTitle());
        // Each branch sets the visibility of both payment views because holders are reused across
        // rows, and a view hidden for one item must be shown again for the next. With money only,
        // quantity 2 and money 15 show a cash total of 30 and hide the gold line. With gold only,
        // quantity 3 and gold 100 show a gold total of 300 and hide the cash line. When both are
        // zero, both lines are hidden. When both are non-zero, both totals are shown.
        if (listEntity.getGold() == 0 && listEntity.getMoney() != 0) {
            ((OrderItemViewHolder) holder).tv_orderDixian.setVisibility(View.GONE);
            ((OrderItemViewHolder) holder).tv_price.setVisibility(View.VISIBLE);
            ((OrderItemViewHolder) holder).tv_price.setText("现金支付" + (listEntity.getQuantity() * listEntity.getMoney()) + "元");
        } else if (listEntity.getGold() != 0 && listEntity.getMoney() == 0) {
            ((OrderItemViewHolder) holder).tv_orderDixian.setVisibility(View.VISIBLE);
            ((OrderItemViewHolder) holder).tv_price.setVisibility(View.GONE);
            ((OrderItemViewHolder) holder).tv_orderDixian.setText((listEntity.getQuantity() * listEntity.getGold()) + "金币抵现");
        } else if (listEntity.getGold() == 0 && listEntity.getMoney() == 0) {
            ((OrderItemViewHolder) holder).tv_price.setVisibility(View.GONE);
            ((OrderItemViewHolder) holder).tv_orderDixian.setVisibility(View.GONE);
        } else {
            ((OrderItemViewHolder) holder).tv_orderDixian.setVisibility(View.VISIBLE);
            ((OrderItemViewHolder) holder).tv_price.setVisibility(View.VISIBLE);
            ((OrderItemViewHolder) holder).tv_price.setText("现金支付" + (listEntity.getQuantity() * listEntity.getMoney()) + "元");
            ((OrderItemViewHolder) holder).tv_orderDixian.setText((listEntity.getQuantity() * listEntity.getGold()) + "金币抵现");
        }
        ((OrderItemViewHolder) holder).tv_Pprice.setText("¥" + listEntity.getMoney());
        ((OrderItemViewHolder) holder).tv_order_jinbi.setText("金币:" + listEntity.getGold());
        ((OrderItemViewHolder) holder).tv_order_count.setText(" x" + listEntity.getQuantity());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // The row is inflated without a parent view, so no root is given for layout params.
        return inflater.inflate(R.layout.order_item_list_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        OrderItemViewHolder holder = new OrderItemViewHolder(this);
        holder.iv_product = (ImageView) convertView.findViewById(R.id.iv_order_product);
        holder.tv_price = (TextView) convertView.findViewById(R.id.tv_order_price);
        holder.tv_title = (TextView) convertView.findViewById(R.id.order_item_title);
        holder.tv_order_jinbi = (TextView) convertView.findViewById(R.id.tv_order_jinbi);
        holder.tv_freight = (TextView) convertView.findViewById(R.id.tv_freight);
        holder.tv_orderDixian = (TextView) convertView.findViewById(R.id.tv_orderDixian);
        holder.ll_order_todetail = (LinearLayout) convertView.findViewById(R.id.ll_order_todetail);
        holder.tv_order_count = (TextView) convertView.findViewById(R.id.tv_order_count);
        holder.tv_Pprice = (TextView) convertView.findViewById(R.id.tv_Pprice);
        return holder;
    }
}
