/*
 * Checks order confirmation through the app's screens against the server's store, started either
 * from the cart tab or from a store's consumption-rebate list. Each test gets a member logged in
 * through saved preferences, walks screens by building each started intent with open and next, and
 * waits on the main looper for replies. Assertions read both the on-screen text and the rows the
 * server wrote, such as the orders, cart and member tables. Tests that look up a new order take it
 * as the last row of the orders table.
 */
package com.example.mtw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.activity.person.CreateAddress_Activity;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.fragment.Order_Normal_Fragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Confirming an order from the cart and from a store's consumption-rebate products. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends OrderTestBase {

    /** The cart tab with its first two rows ticked, on to the order confirmation. */
    private CreateOrder_Activity fromTheCart() {
        saveLogin(MOBILE, "123456", true);
        // The "type" extra picks MainActivity's opening tab; with 2 the cart list lv_gouwuche is
        // the one found below.
        Intent intent = new Intent().putExtra("type", 2);
        MainActivity main = open(MainActivity.class, intent);
        AdapterView<?> cart = main.findViewById(R.id.lv_gouwuche);
        // More than one row is required because rows 0 and 1 are both ticked next.
        waitUntil("cart", () -> cart.getAdapter() != null && cart.getAdapter().getCount() > 1);
        // row builds a fresh view from the adapter, not the one on screen, so the tick reaches the
        // app only through what the row's listener changes in the adapter's data.
        row(cart, 0).findViewById(R.id.g_choice_CB).performClick();
        row(cart, 1).findViewById(R.id.g_choice_CB).performClick();
        main.findViewById(R.id.g_toCreateOrder).performClick();
        CreateOrder_Activity a = next(main, CreateOrder_Activity.class);
        // Addresses arrive by a separate request; a filled receiver name shows the default one has
        // been bound.
        waitUntil("addresses", () -> text(a, R.id.tv_cname).length() > 0);
        return a;
    }

    @Test
    public void confirmsTheCartsRowsToAnotherAddressAndOpensPayment() {
        CreateOrder_Activity a = fromTheCart();
        assertEquals("张三", text(a, R.id.tv_cname));
        assertEquals("北京市北京市东城区东长安街1号", text(a, R.id.tv_area));
        assertEquals("共计:2件", text(a, R.id.tv_allcount));
        assertEquals("¥ 12.0+147金币", text(a, R.id.tv_saleJB));

        tap(a.findViewById(R.id.tv_otheraddress));
        ListView addresses = a.findViewById(R.id.lv_chooseaddress);
        assertEquals(View.VISIBLE, addresses.getVisibility());
        // Choosing the second address row replaces the receiver, as the next assertion shows.
        row(addresses, 1).findViewById(R.id.ll_citem).performClick();
        assertEquals("张三(公司)", text(a, R.id.tv_cname));
        tap(a.findViewById(R.id.rl_ceditor));
        // Taking this intent off Robolectric's queue of started intents is needed so that next,
        // further down, finds the settlement intent and not the address editor.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateAddress_Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals("110105", edit.getStringExtra("areaCode"));

        tap(a.findViewById(R.id.btn_topay));
        // The confirmation screen finishes itself once the order is accepted, which stands for
        // "order created" here.
        waitUntil("order created", () -> a.isFinishing());
        Settlement_Order_Activity pay = next(a, Settlement_Order_Activity.class);
        // The newest order is taken to be the last row of the table.
        JsonObject order = server.store().table("orders").get(server.store().table("orders").size() - 1);
        assertEquals(order.get("orderNum").getAsString(), pay.getIntent().getStringExtra("ordernumber"));
        assertEquals("待支付：¥18.0+147金币", text(pay, R.id.tv_settlementCash));
        assertEquals(1, order.get("state").getAsInt());
        assertEquals("张三(公司)", order.getAsJsonObject("delivery").get("receiver").getAsString());
        JsonArray items = order.getAsJsonArray("items");
        // The order keeps the cart's order: the first ticked row is product 101, the second 102.
        assertEquals(List.of(101, 102), List.of(items.get(0).getAsJsonObject().get("productId").getAsInt(),
                items.get(1).getAsJsonObject().get("productId").getAsInt()));
        // Pins the number of cart rows member 1 has after ordering.
        assertEquals(10, server.store().where("carts", "memberId", 1).size());
    }

    @Test
    public void aCartOrderIsListedUnderAllAndPaidFromThere() {
        CreateOrder_Activity a = fromTheCart();
        tap(a.findViewById(R.id.btn_topay));
        waitUntil("order created", () -> a.isFinishing());
        JsonObject order = server.store().table("orders").get(server.store().table("orders").size() - 1);
        Order_Activity orders = open(Order_Activity.class, new Intent());
        ListView all = tab(orders, Order_Normal_Fragment.class);
        assertEquals("订单号：" + order.get("orderNum").getAsString(), rows(all, R.id.tv_orderNum).get(0));
        tap(row(all, 0).findViewById(R.id.btn_toSettlement));
        Settlement_Order_Activity pay = next(orders, Settlement_Order_Activity.class);
        waitUntil("balance and gold", () -> text(pay, R.id.tv_zhanghu_yue).length() > 0 && text(pay, R.id.tv_jinbi_yue).length() > 0);
        payByBalance(pay, "654321");
        // The condition rereads the same JsonObject, so it only turns true if the server updates
        // that row object in place.
        waitUntil("paid", () -> order.get("state").getAsInt() == 2);
        assertEquals(182.0, member().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void checkoutWithNothingTickedIsNotTaken() {
        Activity_XiaoFeiQuanFan_List list = rebateList("1");
        // The bottom bar is found as the parent of the select-all box; it holds the count and gold
        // totals.
        View bar = (View) list.findViewById(R.id.my_checkbox).getParent();
        assertEquals("0件商品", text(bar.findViewById(R.id.tv_count)));
        assertFalse(list.findViewById(R.id.tv_jiesuan).isEnabled());
        // performClick runs the listener even on a disabled view, so the toast shows the screen's
        // own refusal.
        tap(list.findViewById(R.id.tv_jiesuan));
        assertEquals("请先选择产品", lastToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void noAddressIsRefused() {
        saveLogin("13800000004", "444444", true);
        // Counting member 4's orders first lets the last assertion prove no order was created.
        int orders = server.store().where("orders", "memberId", 4).size();
        GouWuChe_Bean_New.ListBean line = new GouWuChe_Bean_New.ListBean();
        line.setProductId("101");
        line.setShoppingCartNumber(1);
        List<GouWuChe_Bean_New.ListBean> data = new ArrayList<>(List.of(line));
        // The cast picks the Serializable overload of putExtra, since List alone does not match
        // it.
        CreateOrder_Activity a = open(CreateOrder_Activity.class, new Intent().putExtra("data", (java.io.Serializable) data)
                .putExtra("order_count", 1).putExtra("order_Jinbi", 10));
        tap(a.findViewById(R.id.btn_topay));
        assertEquals("请输入（或选择）收货地址", lastToast());
        tap(a.findViewById(R.id.btnaddress));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateAddress_Activity.class.getName(), add.getComponent().getClassName());
        // The default 0 makes a missing IsDefault extra fail the check.
        assertEquals(1, add.getIntExtra("IsDefault", 0));
        assertEquals(orders, server.store().where("orders", "memberId", 4).size());
    }

    @Test
    public void aRebateOrderWithNoAddressIsRefused() {
        saveLogin("13800000004", "444444", true);
        Activity_XiaoFeiQuanFan_List list = open(Activity_XiaoFeiQuanFan_List.class, new Intent().putExtra("storeId", "1"));
        ListView products = list.findViewById(R.id.my_listview);
        waitUntil("products", () -> products.getAdapter().getCount() > 0);
        row(products, 0).findViewById(R.id.ll_citem).performClick();
        tap(list.findViewById(R.id.tv_jiesuan));
        CreateOrder_Activity a = next(list, CreateOrder_Activity.class);
        // With no address no receiver text ever appears, so the wait is for every request to be
        // answered instead.
        waitUntil("no addresses", () -> answered());
        tap(a.findViewById(R.id.btn_topay));
        assertEquals("请输入（或选择）收货地址", lastToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aRebateOrderChecksTheFreightFirst() {
        // Store 3 does not pay the freight, so confirming first asks about the charge in a dialog.
        CreateOrder_Activity a = rebateOrder("3"); // the store does not pay the freight
        tap(a.findViewById(R.id.btn_topay));
        Dialog d = dialog();
        assertTrue(text(d.findViewById(R.id.hint_txt)).contains("需要支付6.00元快递费用"));
        d.findViewById(R.id.positive_btn).performClick();
        waitUntil("order created", () -> a.isFinishing());
        Xiaofei_Quanfan_Settlement_Order_Activity pay = next(a, Xiaofei_Quanfan_Settlement_Order_Activity.class);
        assertEquals(0, pay.FreightType);
        // The cash due, 6.0, equals the 6.00 freight quoted in the dialog.
        assertEquals("待支付：¥6.0+359金币", text(pay, R.id.tv_settlementCash));
        JsonObject order = server.store().table("orders").get(server.store().table("orders").size() - 1);
        assertEquals(4, order.get("type").getAsInt());
        assertEquals(0, order.get("storePaysFreight").getAsInt());
    }

    @Test
    public void aStoresRebateProductsAreSelectedAndTotalled() {
        Activity_XiaoFeiQuanFan_List list = rebateList("1");
        ListView products = list.findViewById(R.id.my_listview);
        assertEquals("示例便利店店铺消费全返商品", text(list, R.id.title));
        View bar = (View) list.findViewById(R.id.my_checkbox).getParent();
        View first = row(products, 0);
        assertEquals("每日坚果礼盒", text(first.findViewById(R.id.tv_title)));
        first.findViewById(R.id.ll_citem).performClick();
        // The plus button raises the first product to quantity 2; 274 gold for 2 means 137 each.
        first.findViewById(R.id.iv_add).performClick();
        assertEquals(List.of("274金币", "2件商品"), List.of(text(bar.findViewById(R.id.tv_jinbi)), text(bar.findViewById(R.id.tv_count))));
        list.findViewById(R.id.my_checkbox).performClick();
        // Select-all ticks the other product too: 3 items over 2 lines, and 744 − 274 leaves 470
        // gold for the second line.
        waitUntil("all selected", () -> text(bar.findViewById(R.id.tv_count)).equals("3件商品"));
        assertEquals("744金币", text(bar.findViewById(R.id.tv_jinbi)));
        tap(list.findViewById(R.id.tv_jiesuan));
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateOrder_Activity.class.getName(), order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("type", 0));
        assertEquals("1", order.getStringExtra("storeId"));
        assertEquals(744, order.getIntExtra("order_Jinbi", 0));
        // Only the ticked lines are passed on, two here, whatever their quantities.
        assertEquals(2, ((List<?>) order.getSerializableExtra("data")).size());
    }
}
