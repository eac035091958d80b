/*
 * Robolectric tests of tapping a push notification: each test broadcasts the JPush "notification
 * opened" action with an extras JSON, and the receiver registered in the manifest picks its
 * response from the login state and that JSON. Logged out it shows a hint, a plain message opens
 * the messages screen, and a group-buy action opens that activity's orders, logging the store in
 * first when needed.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.example.mtw.activity.MessageActivity;
import com.example.mtw.myStore.account.UserAccount;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on a push notification, delivered to the receiver the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class StorePushTest extends MerchantScreens {
    private final Application app = RuntimeEnvironment.getApplication();

    private void tapNotification(String extra) {
        // The category is set to the package name so the broadcast matches the manifest's receiver
        // filter.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.example.mtw")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    @Test
    public void loggedOutTheTapAsksToLogIn() {
        // No login is saved, so the receiver shows a toast instead of starting a screen.
        tapNotification("{}");
        waitUntil("hint", () -> "请登录查看消息".equals(lastToast()));
    }

    @Test
    public void aMessageOpensTheMessages() {
        // A saved login for member 1 lets the tap open a screen.
        saveLogin("13800000001", "123456", true);
        tapNotification("{}");
        started(app, MessageActivity.class);
    }

    @Test
    public void aGroupBuyLogsTheStoreInByTheMembersTokenAndOpensItsOrders() {
        saveLogin("13800000001", "123456", true);
        // action 1 with an activityId opens the orders screen for that activity, with the id
        // passed as an extra.
        tapNotification("{\"action\":1,\"activityId\":7}");
        assertEquals(7, started(app, Activity_TuanGouZhongChou_Order_List.class).getIntExtra("activityId", 0));
        // The store is logged in with the token stored in store 1's record.
        assertEquals(server.store().byId("stores", 1).get("token").getAsString(), UserAccount.getInstance().getToken());

        // the store already logged in: straight to the orders
        tapNotification("{\"action\":1,\"activityId\":8}");
        assertEquals(8, started(app, Activity_TuanGouZhongChou_Order_List.class).getIntExtra("activityId", 0));
    }
}
