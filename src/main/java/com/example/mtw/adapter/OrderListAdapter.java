/*
 * Binds each order to a row layout and routes the row's buttons by order state. bindViewData sets
 * labels, visibility and listeners per state, and SettlementClickListener later dispatches on the
 * label text set here, so labels and dispatch must change together. Paying a type-4 order goes
 * through IsStoreYufei, whose reply writes isStart and isPayDeliveryMoney before it calls
 * startXiaofeiSettlement. Confirming receipt goes through shouhuo, whose reply removes the order
 * from the list, and cancel and delete go to the registered OrderClickListener.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Xiaofei_Quanfan_Settlement_Order_Activity;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public class OrderListAdapter extends ViewHolderListAdapter<N_Order_Bean.ListEntity> {

    public OrderListAdapter(Context context, List<N_Order_Bean.ListEntity> listData) {
        super(context, listData);
    }

    /**
     * FreightCheckResponseListener sets this before calling startXiaofeiSettlement, which sends it
     * as both the FreightType and isPayDeliveryMoney extras; one value is shared by all rows.
     */
    int isStart;//判断是否可以用合同返利
    /**
     * This stays null until setOrderClickListener is called, and until then cancel and delete taps
     * are dropped.
     */
    OrderClickListener clickListener = null;
    /**
     * Raw isPayDeliveryMoney from the latest freight-check reply; startXiaofeiSettlement sends
     * isStart, not this field.
     */
    int isPayDeliveryMoney;

    /**
     * 判断是否可以使用合同返利兑换商品(新订单)
     */
    void IsStoreYufei(final N_Order_Bean.ListEntity entity) {
        // In the request body, storeId and idsNumber are empty, the order number identifies the
        // order, and each region code falls back to an empty string when null.
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "");
        map.put("idsNumber", "");
        map.put("orderNum", entity.getNum());
        map.put("province", "" + (entity.getDelivery().getProvinceCode() != null ? entity.getDelivery().getProvinceCode() : ""));
        map.put("city", "" + (entity.getDelivery().getCityCode() != null ? entity.getDelivery().getCityCode() : ""));
        map.put("area", "" + (entity.getDelivery().getAreaCode() != null ? entity.getDelivery().getAreaCode() : ""));
        // FreightCheckResponseListener handles the reply for this entity and chooses between the
        // expired dialog and settlement; network errors go to VolleyErrorListener.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney, new JSONObject(map),
                new FreightCheckResponseListener(this, entity), new VolleyErrorListener(context));
        // The request is added to the app-wide Volley queue, so the result arrives later and
        // nothing here waits for it.
        MyApplication.getmQueue().add(request);
    }

    /**
     * 确认收货
     */
    void shouhuo(N_Order_Bean.ListEntity entity, final Button button) {
        // The body carries the stored login token, token type 1 and the order number.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getToken(context));
        map.put("tokenType", "1");
        map.put("orderNum", entity.getNum());

        // A successful reply removes this order from listData through DeleteOrderResponseListener,
        // so the row disappears instead of switching to the received state.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ConfirmReceived, new JSONObject(map),
                new DeleteOrderResponseListener(this, entity), new VolleyErrorListener(context));
        MyApplication.getmQueue().add(request);

    }

    /**
     * Opens the settlement screen for a type-4 order after the freight check; FreightType and the
     * isPayDeliveryMoney extra get the same value, since FreightCheckResponseListener passes
     * isStart.
     */
    void startXiaofeiSettlement(int FreightType, N_Order_Bean.ListEntity entity) {
        Intent intent = new Intent(context, Xiaofei_Quanfan_Settlement_Order_Activity.class);
        intent.putExtra("orderId", "" + entity.getId());
        // Cash is fixed at 0, storeId at 0 and products empty, and isNewOrder and isXiaofeiReturn
        // are both 1 on this path.
        intent.putExtra("Cash", 0.00);
        intent.putExtra("jinbi", entity.getPayGold());
        intent.putExtra("ordernumber", entity.getNum());
        intent.putExtra("type", 3);
        intent.putExtra("freight", entity.getDeliveryMoney());
        intent.putExtra("storeId", "" + "0");
        intent.putExtra("FreightType", FreightType);//运费几种不同的状态
        intent.putExtra("products", "");
        intent.putExtra("isPayDeliveryMoney", isStart);
        intent.putExtra("isNewOrder", 1);
        intent.putExtra("isXiaofeiReturn", 1);//是否是合同兑换商品的
        intent.putExtra("memberId", "" + entity.getSellerMemberId());
        intent.putExtra("areaCode", entity.getDelivery().getAreaCode());
        context.startActivity(intent);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // With a null parent, the layout params of the root in order_item_list are not applied.
        return inflater.inflate(R.layout.order_item_list, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // bindViewData and the click listeners later cast the object returned here back to
        // OrderActionHolder.
        OrderActionHolder holder = new OrderActionHolder();
        holder.lv_order = (SelfListView) convertView.findViewById(R.id.lv_order_item);
        holder.tv_price = (TextView) convertView.findViewById(R.id.tv_order_price);
        holder.btn_toSettlement = (Button) convertView.findViewById(R.id.btn_toSettlement);
        holder.tv_orderNum = (TextView) convertView.findViewById(R.id.tv_orderNum);
        holder.tv_orderGold = (TextView) convertView.findViewById(R.id.tv_orderGold);
        holder.tv_orderStatus = (TextView) convertView.findViewById(R.id.tv_orderStatus);
        holder.btn_toWuliuOrDelete = (Button) convertView.findViewById(R.id.btn_toWuliuOrDelete);
        holder.btn_Delete = (Button) convertView.findViewById(R.id.btn_toDelete);
        holder.tv_OrderCount = (TextView) convertView.findViewById(R.id.tv_OrderCount);
        holder.ll_toOrderDetail = (LinearLayout) convertView.findViewById(R.id.ll_toOrderDetail);
        return holder;
    }

    @Override
    public void bindViewData(Object viewHolder, final N_Order_Bean.ListEntity entity, int position) {

        // State codes 1 to 6 choose the buttons below.
        int orderStatus = entity.getState();

        ((OrderActionHolder) viewHolder).tv_price.setText("￥" + entity.getRealPayMoney());
        ((OrderActionHolder) viewHolder).tv_orderGold.setText(entity.getPayGold() + "金币");
        ((OrderActionHolder) viewHolder).tv_orderNum.setText("订单号：" + entity.getNum());
        ((OrderActionHolder) viewHolder).tv_OrderCount.setText("共" + entity.getProductQuantity() + "件");

        //跳转到订单详情
        ((OrderActionHolder) viewHolder).ll_toOrderDetail.setOnClickListener(new OrderDetailClickListener(this, entity));

        // Rows are recycled, so each case sets the main button's label and visibility and shows or
        // hides the secondary buttons itself; the main label is also the action key that
        // SettlementClickListener reads.
        switch (orderStatus) {
            // Pending payment: 立即支付 leads to payment, and the secondary button reads 取消订单, which
            // CancelOrderClickListener checks.
            case 1: //待付款
                ((OrderActionHolder) viewHolder).btn_toSettlement.setVisibility(View.VISIBLE);
                ((OrderActionHolder) viewHolder).btn_toSettlement.setText("立即支付");
                ((OrderActionHolder) viewHolder).btn_toSettlement.setClickable(true);
                ((OrderActionHolder) viewHolder).btn_toSettlement.setEnabled(true);
                ((OrderActionHolder) viewHolder).tv_orderStatus.setText("待付款");

                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setVisibility(View.VISIBLE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setText("取消订单");
                ((OrderActionHolder) viewHolder).btn_Delete.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setOnClickListener(new CancelOrderClickListener(this, viewHolder, entity));

                break;
            // Awaiting shipment: the main button reads 订单跟踪 and opens logistics tracking, and the
            // secondary button is hidden.
            case 2: //待发货
                ((OrderActionHolder) viewHolder).btn_toSettlement.setVisibility(View.VISIBLE);
                ((OrderActionHolder) viewHolder).btn_toSettlement.setText("订单跟踪");
                ((OrderActionHolder) viewHolder).btn_toSettlement.setClickable(true);
                ((OrderActionHolder) viewHolder).tv_orderStatus.setText("待发货");
                ((OrderActionHolder) viewHolder).btn_Delete.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setVisibility(View.GONE);

                break;
            // Awaiting receipt: 确认收货 opens the confirm dialog, and the secondary button tracks
            // logistics through TrackingClickListener.
            case 3://待收货
                ((OrderActionHolder) viewHolder).btn_toSettlement.setVisibility(View.VISIBLE);
                ((OrderActionHolder) viewHolder).btn_toSettlement.setText("确认收货");
                ((OrderActionHolder) viewHolder).btn_toSettlement.setClickable(true);
                ((OrderActionHolder) viewHolder).btn_toSettlement.setEnabled(true);
                ((OrderActionHolder) viewHolder).tv_orderStatus.setText("待收货");

                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setVisibility(View.VISIBLE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setText("订单跟踪");
                ((OrderActionHolder) viewHolder).btn_Delete.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setOnClickListener(new TrackingClickListener(this, entity));

                break;
            // In the received state the main button is hidden, and its label matches no branch in
            // SettlementClickListener.
            case 4://已收货
                ((OrderActionHolder) viewHolder).btn_toSettlement.setText("已收货");
                ((OrderActionHolder) viewHolder).btn_toSettlement.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).tv_orderStatus.setText("已收货");
                ((OrderActionHolder) viewHolder).btn_Delete.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setVisibility(View.GONE);
                break;
            // The completed state is handled like received: hidden main button and a label with no
            // action.
            case 5://订单完成
                ((OrderActionHolder) viewHolder).btn_toSettlement.setText("订单完成");
                ((OrderActionHolder) viewHolder).btn_toSettlement.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).tv_orderStatus.setText("已完成");
                ((OrderActionHolder) viewHolder).btn_Delete.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setVisibility(View.GONE);
                break;
            // Closed: the main button reads 删除订单 and sends a delete request to clickListener.
            case 6://订单关闭
                ((OrderActionHolder) viewHolder).btn_toSettlement.setVisibility(View.VISIBLE);
                ((OrderActionHolder) viewHolder).btn_toSettlement.setText("删除订单");
                ((OrderActionHolder) viewHolder).tv_orderStatus.setText("交易关闭");
                ((OrderActionHolder) viewHolder).btn_Delete.setVisibility(View.GONE);
                ((OrderActionHolder) viewHolder).btn_toWuliuOrDelete.setVisibility(View.GONE);
                break;
            // Unknown states leave the row's buttons as the previous binding left them.
            default:
                break;
        }

        ((OrderActionHolder) viewHolder).lv_order.setAdapter(new OrderDetailAdapter(context, entity.getOrderDetailList()));

        ((OrderActionHolder) viewHolder).lv_order.setOnItemClickListener(new OrderItemClickListener(this, entity));

        ((OrderActionHolder) viewHolder).btn_toSettlement.setOnClickListener(new SettlementClickListener(this, viewHolder, entity));
    }

    /**
     * Rows bound before this call still reach the new handler, because the listeners read the
     * field at click time.
     */
    public void setOrderClickListener(OrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the row's views, found once in buildHolder; btn_Delete is hidden in every handled
     * state.
     */
    class OrderActionHolder {
        SelfListView lv_order;
        TextView tv_price, tv_orderNum, tv_orderGold, tv_orderStatus, tv_OrderCount;
        Button btn_toSettlement, btn_toWuliuOrDelete, btn_Delete;
        LinearLayout ll_toOrderDetail;
    }
}
