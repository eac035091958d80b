/*
 * Tests the WeChat pay screen against the test shop server. On start, PayActivity fetches pay
 * parameters for its order number. The test compares the prepay id with the server's order row. It
 * then presses pay and checks that no activity starts and that the order state is unchanged.
 */
package com.example.mtw.wechat_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.example.mtw.R;
import com.example.mtw.WithShopServer;
import com.example.mtw.util.ServerUrls;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The WeChat pay screen against the server stand-in and the WeChat stand-in (never pays). */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest extends WithShopServer {

    @Test
    public void fetchesTheOrdersPayParametersAndHandsThemToWeChatWhichDoesNotPay() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // On start the screen toasts the GetWeChatPay address, which shows it began the fetch.
        assertEquals(ServerUrls.GetWeChatPay, lastToast());
        // The reply arrives asynchronously, so the test waits until the bean has a result before
        // reading it.
        waitUntil("pay parameters", () -> pay.bean.getRes() != null);
        JsonObject order = server.store().first("orders", "orderNum", pay.ordernumber);
        // The prepay id shown must match the one stored for the same order number on the server.
        assertEquals(order.get("prepayId").getAsString(), pay.bean.getRes().getPrepayId());

        Button button = (Button) pay.findViewById(R.id.appay_btn);
        button.performClick();
        // After a click the pay button is disabled.
        assertFalse(button.isEnabled());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // No activity is started and the order row still has state 1, so the payment did not
        // change the order.
        assertEquals(1, order.get("state").getAsInt());
    }
}
