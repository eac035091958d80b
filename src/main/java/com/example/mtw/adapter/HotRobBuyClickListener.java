/*
 * Handles a tap on a flash-sale buy button. With no stock it shows a toast. Otherwise it starts
 * the order-creation activity with a one-item order built from the product. The extras carry count
 * 1, the hot price as cash, zero gold, type 8 and the item's ID as activityId. A single-element
 * list of cart beans goes under "data".
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.bean.ProductItem;
import com.example.mtw.util.ToastManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class HotRobBuyClickListener implements View.OnClickListener {
    final HotRobAdapter hotRobAdapter;
    private final ProductItem listItem;

    HotRobBuyClickListener(HotRobAdapter hotRobAdapter, ProductItem listItem) {
        this.hotRobAdapter = hotRobAdapter;
        this.listItem = listItem;
    }

    @Override
    public void onClick(View v) {
        // Zero or negative stock both count as sold out.
        if (listItem.getStock() <= 0) {
            ToastManager.showToast("库存不足，请稍后兑换");
        } else {
            // getImagePath() may be null here. It is checked with TextUtils, like the
            // adapter's TextUtils check.
            if (!TextUtils.isEmpty(listItem.getImagePath())) {
                // When the image path is empty, the tap does nothing at all, with no toast.
                Intent intent = new Intent(hotRobAdapter.context, CreateOrder_Activity.class);
                intent.putExtra("order_count", 1);// 购买数量
                intent.putExtra("order_Cash", listItem.getHotPrice());
                intent.putExtra("order_Jinbi", 0);
                intent.putExtra("type", 8);
                // The activity id comes from getID, while the goods bean below uses the separate
                // getProductID.
                intent.putExtra("activityId", listItem.getID());// 添加活动id
                //商品信息
                GouWuChe_Bean_New.ListBean goods = new GouWuChe_Bean_New.ListBean();
                goods.setShoppingCartNumber(1);
                // The product id is turned into a string by concatenation, because the bean stores
                // it as text.
                goods.setProductId(listItem.getProductID() + "");
                goods.setImagePath(listItem.getImagePath());
                goods.setExchangeGoldCount(0);
                goods.setMemberPrice(listItem.getHotPrice());
                goods.setTitle(listItem.getTitle());
                // 数据集合
                List<GouWuChe_Bean_New.ListBean> list = new ArrayList<>();
                //往集合里面添加数据
                list.add(goods);
                //将数据存储起来
                intent.putExtra("data", (Serializable) list);
                // The list was added as a Serializable extra; ArrayList implements Serializable,
                // so that cast holds.
                hotRobAdapter.context.startActivity(intent);
            }
        }
    }
}
