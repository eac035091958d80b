/*
 * Walks the member's order screens as the seed member against the test server. It covers the
 * tabbed list, an order's detail with its logistics, the presale payment screen, and the separate
 * unpaid, unreceived and after-sales lists. Actions on rows or on the detail are checked both on
 * screen and in the stored order rows. The state codes seen here are 1 unpaid, 2 paid, 4 received
 * and 6 closed.
 */
package com.example.mtw.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.mtw.R;
import com.example.mtw.activity.OrderDetail_Activity;
import com.example.mtw.activity.OrderTestBase;
import com.example.mtw.activity.Settlement_Order_Activity;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.activity.WuliuDetail_Activity;
import com.example.mtw.fragment.Order_NoShouhuo_Fragment;
import com.example.mtw.fragment.Order_Normal_Fragment;
import com.example.mtw.fragment.Order_Yushou_Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders: the tabs and their actions, an order's detail, its logistics, and the unpaid and unreceived lists. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends OrderTestBase {

    private Order_Activity myOrders() {
        saveLogin(MOBILE, "123456", true);
        return open(Order_Activity.class, new Intent());
    }

    @Test
    public void theTabsListTheOrdersAndCancelDeleteAndPay() {
        Order_Activity a = myOrders();
        // The badge matches the two orders of the unpaid list, 801 and 1.
        waitUntil("unpaid badge", () -> text(a, R.id.tv_daifucount).equals("2"));
        ListView all = tab(a, Order_Normal_Fragment.class);
        // Newest order number first; the presale order 801 isn't in this tab.
        assertEquals(List.of("订单号：2016060100802", "订单号：2016060100004", "订单号：2016060100003",
                "订单号：2016060100002", "订单号：2016060100001"), rows(all, R.id.tv_orderNum));
        assertEquals(List.of("交易关闭", "已收货", "待收货", "待发货", "待付款"), rows(all, R.id.tv_orderStatus));

        // Row 4 is order 1; its pay button starts the settlement screen with the order's cash.
        tap(row(all, 4).findViewById(R.id.btn_toSettlement));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(Settlement_Order_Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(76.8, pay.getDoubleExtra("Cash", 0), 0.001);

        // The same row's second button cancels an unpaid order through a reason dialog; the chosen
        // reason is stored as remarks and the state becomes 6.
        tap(row(all, 4).findViewById(R.id.btn_toWuliuOrDelete));
        Dialog reasons = dialog();
        reasons.findViewById(R.id.rb_reason_1).performClick();
        reasons.findViewById(R.id.tv_cancelOrder).performClick();
        waitUntil("cancelled", () -> "取消订单成功".equals(lastToast()));
        assertEquals(6, order(1).get("state").getAsInt());
        assertEquals("我不想买了", order(1).get("remarks").getAsString());
        waitUntil("badge", () -> text(a, R.id.tv_daifucount).equals("1"));

        // On the closed order 802 in row 0, the first button deletes it after confirmation,
        // removing the row from the server.
        tap(row(all, 0).findViewById(R.id.btn_toSettlement));
        dialog().findViewById(R.id.positive_btn).performClick();
        waitUntil("deleted", () -> "删除订单成功".equals(lastToast()));
        assertNull(order(802));
        waitUntil("reloaded", () -> count(all) == 4);

        // The unreceived tab holds only order 3.
        a.findViewById(R.id.ll_orderNoShouhuo).performClick();
        assertEquals(List.of("订单号：2016060100003"), rows(tab(a, Order_NoShouhuo_Fragment.class), R.id.tv_orderNum));
    }

    @Test
    public void aPresaleOrderIsPaidFromItsTab() {
        Order_Activity a = myOrders();
        a.findViewById(R.id.ll_orderYushou).performClick();
        ListView presale = tab(a, Order_Yushou_Fragment.class);
        // The pay screen starts only after a server round trip, so the test waits for the start.
        tap(row(presale, 0).findViewById(R.id.btn_toSettlement));
        waitUntil("pay check", () -> shadowOf(a).peekNextStartedActivity() != null);
        OrderZhiFu_Activity pay = next(a, OrderZhiFu_Activity.class);
        // The presale total is 46.8, and paying it from the balance leaves 200 − 46.8 = 153.2 and
        // sets order 801 to state 2.
        assertEquals("合计金额：￥46.8元", text(pay, R.id.tv_settlementCash));
        waitUntil("balance", () -> text(pay, R.id.tv_zhanghu_yue).equals("￥200.00"));
        tap(pay.findViewById(R.id.rb_weixinPay));
        tap(pay.findViewById(R.id.btn_toZhifu));
        // WeChat only fetches a prepay id, "wx" plus the screen's key, without paying.
        waitUntil("WeChat prepay", () -> pay.bean.getRes() != null);
        assertEquals("wx" + pay.key, pay.bean.getRes().getPrepayId());
        tap(pay.findViewById(R.id.rb_weixinPay)); // off again
        tap(pay.findViewById(R.id.cb_yuePay));
        tap(pay.findViewById(R.id.btn_toZhifu));
        payWith("654321");
        waitUntil("paid", () -> pay.isFinishing());
        next(pay, Settlement_Result_Activity.class);
        assertEquals(2, order(801).get("state").getAsInt());
        assertEquals(153.2, member().get("balance").getAsDouble(), 0.001);
    }

    /** An order's detail as its row in the All tab opens it. */
    private OrderDetail_Activity detail(int position) {
        Order_Activity a = myOrders();
        row(tab(a, Order_Normal_Fragment.class), position).findViewById(R.id.ll_toOrderDetail).performClick();
        OrderDetail_Activity d = next(a, OrderDetail_Activity.class);
        // Both the status view and the order number must be present before the detail can be read.
        waitUntil("detail", () -> d.findViewById(R.id.tv_order_statue) != null && text(d, R.id.tv_order_num).length() > 0);
        return d;
    }

    @Test
    public void anUnpaidOrdersDetailPaysOrCancels() {
        // Position 4 is order 1, unpaid.
        OrderDetail_Activity d = detail(4);
        assertEquals("待付款,请及时支付", text(d, R.id.tv_order_statue));
        assertEquals("您的订单已提交，请在2016-06-02 10时00分00秒前完成支付，超时订单自动取消", text(d, R.id.tv_order_date));
        assertEquals("￥76.8", text(d, R.id.tv_pay_meony));
        // For an unpaid order, tv_order_discuss pays by starting settlement with its 58 gold.
        tap(d.findViewById(R.id.tv_order_discuss));
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(Settlement_Order_Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(58, pay.getIntExtra("jinbi", 0));

        // tv_detele_order cancels through the reason dialog, after which the status line reads
        // closed.
        tap(d.findViewById(R.id.tv_detele_order));
        Dialog reasons = dialog();
        reasons.findViewById(R.id.rb_reason_3).performClick();
        reasons.findViewById(R.id.tv_cancelOrder).performClick();
        waitUntil("closed", () -> text(d, R.id.tv_order_statue).equals("订单已关闭"));
        assertEquals(6, order(1).get("state").getAsInt());
        // On the closed order the same button deletes it: confirming finishes the detail and
        // removes order 1.
        tap(d.findViewById(R.id.tv_order_discuss));
        dialog().findViewById(R.id.positive_btn).performClick();
        waitUntil("deleted", () -> d.isFinishing());
        assertNull(order(1));
    }

    @Test
    public void aShippedOrdersDetailTracksAndConfirmsReceipt() {
        // Position 2 is order 3, which is shipped, so tv_detele_order opens its logistics.
        OrderDetail_Activity d = detail(2);
        assertEquals("订单已发货", text(d, R.id.tv_order_statue));
        tap(d.findViewById(R.id.tv_detele_order));
        WuliuDetail_Activity track = next(d, WuliuDetail_Activity.class);
        // The courier and tracking number come from the order; the trace and service phone arrive
        // later, hence the wait.
        assertEquals("顺丰速运", text(track, R.id.tv_kuaidigongsi));
        assertEquals("SF1000000003", text(track, R.id.tv_danhao));
        waitUntil("trace", () -> text(track, R.id.tv_phone).equals("95338"));
        ListView trace = track.findViewById(R.id.my_listview);
        assertEquals(2, trace.getAdapter().getCount());
        assertEquals("【北京市】快件已到达北京转运中心", text(row(trace, 0).findViewById(R.id.tv_detail)));

        // tv_order_discuss confirms receipt, which moves the state to 4.
        tap(d.findViewById(R.id.tv_order_discuss));
        dialog().findViewById(R.id.tv_shouhuo_sure).performClick();
        waitUntil("received", () -> text(d, R.id.tv_order_statue).equals("订单已收货"));
        assertEquals(4, order(3).get("state").getAsInt());
    }

    @Test
    public void theUnpaidAndUnreceivedListsShowThoseOrders() {
        saveLogin(MOBILE, "123456", true);
        Order_Weifukuan_Activity unpaid = open(Order_Weifukuan_Activity.class, new Intent());
        ListView list = unpaid.findViewById(R.id.lv_order_weifukuan);
        waitUntil("unpaid", () -> count(list) > 0);
        assertEquals(List.of("订单号：2016060100801", "订单号：2016060100001"), rows(list, R.id.tv_orderNum));
        // With order_type 5 this screen lists only order 3; it reuses the unpaid screen's list id.
        Order_Weishouhuo_Activity unreceived = open(Order_Weishouhuo_Activity.class, new Intent().putExtra("order_type", 5));
        ListView list2 = unreceived.findViewById(R.id.lv_order_weifukuan);
        waitUntil("unreceived", () -> count(list2) > 0);
        assertEquals(List.of("订单号：2016060100003"), rows(list2, R.id.tv_orderNum));

        Shouhou_Activity afterSales = open(Shouhou_Activity.class, new Intent()); // no after-sales records to show
        // The finished tab moves the pager to page 1, which shows its empty view.
        afterSales.findViewById(R.id.ll_shouhou_finish).performClick();
        assertEquals(1, ((ViewPager) afterSales.findViewById(R.id.shouhou_ViewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, afterSales.findViewById(R.id.ll_empty).getVisibility());
    }
}
