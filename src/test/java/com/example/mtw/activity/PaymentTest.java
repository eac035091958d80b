/*
 * Drives the order payment screens through the test server and checks both what they show and what
 * the server stores afterwards. Each test logs in, opens a settlement screen with the extras the
 * app's own callers pass, and waits until the server's answers appear. It then taps through a
 * payment choice and reads the member, order, store and payment tables. Balance payments go
 * through the pay-password prompt; the WeChat and Alipay paths are checked only for the records
 * and screens they leave, never for a completed payment. Seed values used throughout are a balance
 * of 200, 500 gold, and unpaid order 1 costing 76.8 plus 58 gold.
 */
package com.example.mtw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.fragment.Order_Normal_Fragment;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Paying an order: balance with the pay password, its refusals, and the WeChat and Alipay stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends OrderTestBase {

    /** Settlement of the seed's unpaid order 1 (76.8 + 58 gold) as the order list starts it. */
    private Settlement_Order_Activity settleOrder1() {
        // Saves the login before opening, so the screen's requests go out as the seed member whose
        // balance and gold the tests check.
        saveLogin(MOBILE, "123456", true);
        // The extras match what the order list's pay button passes for order 1 (MyOrdersTest sees
        // Cash 76.8 and jinbi 58 there); type 3 and isNewOrder 0 are passed as they stand.
        Intent intent = new Intent().putExtra("orderId", "1").putExtra("Cash", 76.8).putExtra("jinbi", 58)
                .putExtra("ordernumber", order(1).get("orderNum").getAsString()).putExtra("type", 3)
                .putExtra("freight", 0.0).putExtra("isNewOrder", 0);
        Settlement_Order_Activity a = open(Settlement_Order_Activity.class, intent);
        // Both balance fields are filled from the server's answer, and every caller asserts on
        // them or pays, so they must be present first.
        waitUntil("balance and gold", () -> text(a, R.id.tv_zhanghu_yue).length() > 0 && text(a, R.id.tv_jinbi_yue).length() > 0);
        return a;
    }

    @Test
    public void balancePaymentTakesMoneyAndGoldAndShowsTheResult() {
        Settlement_Order_Activity a = settleOrder1();
        assertEquals("￥200.00", text(a, R.id.tv_zhanghu_yue));
        assertEquals("J500", text(a, R.id.tv_jinbi_yue));
        // The due line joins the cash and gold from the extras: 76.8 and 58.
        assertEquals("待支付：¥76.8+58金币", text(a, R.id.tv_settlementCash));
        payByBalance(a, "654321");
        // A successful balance payment finishes the settlement screen and starts the result
        // screen, which next() checks.
        waitUntil("paid", () -> a.isFinishing());
        next(a, Settlement_Result_Activity.class);
        // The balance is 200 − 76.8 = 123.2 and the gold is 500 − 58 = 442.
        assertEquals(123.2, member().get("balance").getAsDouble(), 0.001);
        assertEquals(442, member().get("goldCount").getAsInt());
        // State goes from 1 (unpaid) to 2, and payWay 3 records the balance payment.
        assertEquals(2, order(1).get("state").getAsInt());
        assertEquals(3, order(1).get("payWay").getAsInt());
        // Row 4 of the All tab is order 1, the oldest, which now reads as awaiting shipment.
        ListView orders = tab(open(Order_Activity.class, new Intent()), Order_Normal_Fragment.class);
        assertEquals("待发货", text(row(orders, 4).findViewById(R.id.tv_orderStatus)));
    }

    @Test
    public void aFlashSaleOrderIsStoredAndPaidAtTheFlashPrice() {
        saveLogin(MOBILE, "123456", true);
        // Product 2 in flash sale 110; this order is built from the detail screen rather than
        // taken from the seed.
        ProductDetailHotrobActivity detail = open(ProductDetailHotrobActivity.class, new Intent().putExtra("id", 2).putExtra("p_id", 110));
        waitUntil("detail", () -> text(detail, R.id.product_detail_title).length() > 0);
        tap(detail.findViewById(R.id.btn_toSettlement));
        CreateOrder_Activity confirm = next(detail, CreateOrder_Activity.class);
        waitUntil("addresses", () -> text(confirm, R.id.tv_cname).length() > 0);
        tap(confirm.findViewById(R.id.btn_topay));
        waitUntil("order created", () -> confirm.isFinishing());
        Settlement_Order_Activity a = next(confirm, Settlement_Order_Activity.class);
        // The last row of the orders table is the one just created.
        JsonObject order = server.store().table("orders").get(server.store().table("orders").size() - 1);
        // The stored order carries the flash price of 59 and no gold.
        assertEquals(59.0, order.get("money").getAsDouble(), 0.001);
        assertEquals(0, order.get("gold").getAsInt());
        waitUntil("balance", () -> text(a, R.id.tv_zhanghu_yue).length() > 0);
        // Ticks balance payment before paying; payWith then enters the pay password in the prompt.
        tap(a.findViewById(R.id.cb_yuePay));
        tap(a.findViewById(R.id.btn_toZhifu));
        payWith("654321");
        // Polls the stored order row itself; the settlement screen's state isn't checked here.
        waitUntil("paid", () -> order.get("state").getAsInt() == 2);
        // The balance drops by the flash price plus the order's own delivery money, while gold
        // stays at 500 because the order has none.
        assertEquals(200.0 - 59.0 - order.get("deliveryMoney").getAsDouble(), member().get("balance").getAsDouble(), 0.001);
        assertEquals(500, member().get("goldCount").getAsInt());
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        Settlement_Order_Activity a = settleOrder1();
        // 000000 differs from the pay password 654321 that the passing tests use.
        payByBalance(a, "000000");
        waitUntil("refused", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The refusal comes as an alert; the order stays unpaid (state 1) and the balance stays at
        // 200.
        assertEquals("支付密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, order(1).get("state").getAsInt());
        assertEquals(200.0, member().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void notEnoughBalanceIsRefused() {
        // Lowers the balance to 10, below the 76.8 due, before the screen loads it.
        member().addProperty("balance", 10.0);
        Settlement_Order_Activity a = settleOrder1();
        payByBalance(a, "654321");
        // This refusal is a toast, unlike the alert for a wrong password, and no gold is taken
        // either.
        waitUntil("refused", () -> "账户余额不足".equals(lastToast()));
        assertEquals(1, order(1).get("state").getAsInt());
        assertEquals(500, member().get("goldCount").getAsInt());
    }

    @Test
    public void withoutAPayPasswordItIsSetFirstWithAnSmsCode() throws Exception {
        // With the pay password cleared, ticking balance payment opens the set-password dialog
        // instead of the payment prompt.
        member().addProperty("payPassword", "");
        Settlement_Order_Activity a = settleOrder1();
        tap(a.findViewById(R.id.cb_yuePay));
        Dialog d = dialog();
        assertEquals("设置支付密码", text(d.findViewById(R.id.tv_dialogTitle)));
        // The dialog comes prefilled with the logged-in mobile.
        assertEquals(MOBILE, text(d.findViewById(R.id.et_userPhone)));
        tap(d.findViewById(R.id.tv_sendAuthCode));
        // The test waits on the private isGetCode flag, read by reflection, until it turns true
        // after the send tap.
        Field received = Settlement_Order_Activity.class.getDeclaredField("isGetCode");
        received.setAccessible(true);
        waitUntil("code sent", () -> {
            try {
                return received.getBoolean(a);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The code is taken from the server's smsCodes table, from the first row for this mobile.
        String code = server.store().where("smsCodes", "mobile", MOBILE).get(0).get("code").getAsString();
        ((TextView) d.findViewById(R.id.et_authCode)).setText(code);
        ((TextView) d.findViewById(R.id.et_password)).setText("112233");
        ((TextView) d.findViewById(R.id.et_psw2)).setText("112233");
        // Saving with two matching new passwords stores 112233 as the member's pay password.
        tap(d.findViewById(R.id.btn_savePsw));
        waitUntil("saved", () -> "支付密码设置成功".equals(lastToast()));
        assertEquals("112233", member().get("payPassword").getAsString());
        tap(a.findViewById(R.id.rb_jinbiZhifu));
        tap(a.findViewById(R.id.btn_toZhifu));
        // The new password then pays order 1, which moves it to state 2.
        payWith("112233");
        waitUntil("paid", () -> order(1).get("state").getAsInt() == 2);
    }

    @Test
    public void weChatAndAlipayAnswerNotPaid() {
        Settlement_Order_Activity a = settleOrder1();
        tap(a.findViewById(R.id.rb_jinbiZhifu));
        tap(a.findViewById(R.id.rb_weixinPay));
        tap(a.findViewById(R.id.btn_toZhifu));
        // Choosing WeChat makes the server record one payment with payWay 2 and state 0, and no
        // other screen starts.
        waitUntil("WeChat pay record", () -> server.store().table("payments").size() == 1);
        JsonObject weChat = server.store().table("payments").get(0);
        assertEquals(2, weChat.get("payWay").getAsInt());
        assertEquals(0, weChat.get("state").getAsInt());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Alipay adds a second payment row with payWay 1, finishes the settlement screen and opens
        // WXPayEntryActivity; the order stays unpaid and the balance stays at 200.
        tap(a.findViewById(R.id.rb_aliPay));
        tap(a.findViewById(R.id.btn_toZhifu));
        waitUntil("Alipay answered", () -> a.isFinishing());
        next(a, WXPayEntryActivity.class);
        assertEquals(1, server.store().table("payments").get(1).get("payWay").getAsInt());
        assertEquals(1, order(1).get("state").getAsInt());
        assertEquals(200.0, member().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aRebateOrderWhoseStorePaysTheFreightIsPaidInGold() {
        // rebateOrder comes from OrderTestBase; its confirmation screen creates the order and
        // hands over to the rebate settlement screen.
        CreateOrder_Activity order = rebateOrder("1");
        tap(order.findViewById(R.id.btn_topay));
        waitUntil("order created", () -> order.isFinishing());
        Xiaofei_Quanfan_Settlement_Order_Activity a = next(order, Xiaofei_Quanfan_Settlement_Order_Activity.class);
        // The whole rebate order is due in gold, 0 cash plus 137 gold, and the freight is noted as
        // paid by the store.
        assertEquals("合计金额：¥0.0+137金币", text(a, R.id.tv_settlementCash));
        assertEquals("目前由店家支付邮费", text(a, R.id.tv_freigthHint));
        waitUntil("balance and gold", () -> text(a, R.id.tv_jinbi_yue).length() > 0);
        // No payment option is ticked here; the pay button leads to the password prompt that
        // payWith answers.
        tap(a.findViewById(R.id.btn_toZhifu));
        payWith("654321");
        waitUntil("paid", () -> a.isFinishing());
        next(a, Settlement_Result_Activity.class);
        JsonObject paid = server.store().table("orders").get(server.store().table("orders").size() - 1);
        assertEquals(2, paid.get("state").getAsInt());
        // Gold is 500 − 137 = 363 and the balance is unchanged at 200, while store 1's balance
        // ends at 494.
        assertEquals(363, member().get("goldCount").getAsInt());
        assertEquals(200.0, member().get("balance").getAsDouble(), 0.001);
        assertEquals(494.0, server.store().byId("stores", 1).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void payingAStoreAfterAScanMovesTheMoneyToIt() {
        saveLogin(MOBILE, "123456", true);
        // Opened as after a scan: Cash 30 goes to member id 3, whose store row 3 receives it;
        // source 1 and type 3 are passed as they stand.
        FukuanSettle_Activity a = open(FukuanSettle_Activity.class, new Intent().putExtra("Cash", 30.0)
                .putExtra("source", 1).putExtra("memberId", "3").putExtra("type", 3));
        assertEquals("合计金额：¥30.0+0金币", text(a, R.id.tv_settlementCash));
        waitUntil("balance", () -> text(a, R.id.tv_zhanghu_yue).equals("￥200.00"));
        tap(a.findViewById(R.id.rb_weixinPay));
        tap(a.findViewById(R.id.btn_toZhifu));
        // WeChat only fetches a prepay answer here, whose id is "wx" followed by the screen's key.
        waitUntil("WeChat prepay", () -> a.bean.getRes() != null);
        assertEquals("wx" + a.key, a.bean.getRes().getPrepayId());

        tap(a.findViewById(R.id.rb_weixinPay)); // off again
        tap(a.findViewById(R.id.cb_yuePay));
        tap(a.findViewById(R.id.btn_toZhifu));
        payWith("654321");
        // A balance payment to a store doesn't finish this screen, so the test waits for the
        // result screen to be started instead.
        waitUntil("paid", () -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, Settlement_Result_Activity.class);
        // The member has 200 − 30 = 170 left, and store 3 holds 30.
        assertEquals(170.0, member().get("balance").getAsDouble(), 0.001);
        assertEquals(30.0, server.store().byId("stores", 3).get("balance").getAsDouble(), 0.001);

        tap(a.findViewById(R.id.cb_yuePay)); // off
        tap(a.findViewById(R.id.rb_aliPay));
        tap(a.findViewById(R.id.btn_toZhifu));
        waitUntil("Alipay answered", () -> a.isFinishing());
        next(a, WXPayEntryActivity.class);
        // After Alipay, store 3 is still at 30, so no money moved.
        assertEquals(30.0, server.store().byId("stores", 3).get("balance").getAsDouble(), 0.001);
    }
}
