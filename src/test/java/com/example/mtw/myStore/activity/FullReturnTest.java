/*
 * Runs the full-return screens against the test server from the base class. The shop JSON object
 * is edited before a menu opens, which sets the store's starting state. Assertions read the
 * server's store tables back. Each step taps a button, takes the activity it started with next,
 * and then polls with waitUntil for toasts, dialogs or list counts that only appear after the
 * server replies.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Full return: starting it, adding platform products, listing and removing them, the QR codes. */
@RunWith(RobolectricTestRunner.class)
public class FullReturnTest extends StoreMarketingScreens {

    /**
     * Waits until the menu has a non-zero JinbiYuE or has shown a dialog, so later taps see the
     * settled coin state.
     */
    private static Activity_StoreMain_yingxiaoHuodong menuWithCoins() throws Exception {
        Activity_StoreMain_yingxiaoHuodong menu = goldMenu();
        waitUntil("coins known", () -> menu.JinbiYuE != 0 || dialog() != null);
        return menu;
    }

    @Test
    public void fullReturnIsStartedAndItsProductsAddedListedAndRemoved() throws Exception {
        // Both flags start at 0, so the full-return button opens the start screen; the test later
        // expects both saved as 1.
        shop.addProperty("spendReturnStart", 0);
        shop.addProperty("spendReturnPayDelivery", 0);
        Activity_StoreMain_yingxiaoHuodong menu = menuWithCoins();
        tap(menu, R.id.btn_xiaofeiquanfan);
        XiaofeiStart_Activity start = next(menu, XiaofeiStart_Activity.class);
        // Advances the main looper 16 s so anything the start screen posted with a delay up to
        // then has run before the taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        tap(start, R.id.cb_store_yunfei);
        tap(start, R.id.btn_start_xiaofei);
        XiaoFeiProduct_Activity products = next(start, XiaoFeiProduct_Activity.class);
        assertEquals(1, shop.get("spendReturnStart").getAsInt());
        assertEquals(1, shop.get("spendReturnPayDelivery").getAsInt());

        AdapterView<?> platform = (AdapterView<?>) products.findViewById(R.id.my_listview);
        assertEquals("不粘炒锅", text(row(platform, 1), R.id.tv_title));
        // Rows 1 and 2 are selected by clicking their item layouts, then added together.
        row(platform, 1).findViewById(R.id.ll_citem).performClick();
        row(platform, 2).findViewById(R.id.ll_citem).performClick();
        tap(products, R.id.tv_add);
        waitUntil("added", () -> "添加成功".equals(lastToast()));
        assertEquals(4, server.store().where("spendReturnProducts", "storeId", 1).size()); // 2 before

        tap(products, R.id.tv_to_list);
        XiaoFeiProductList_Activity mine = next(products, XiaoFeiProductList_Activity.class);
        AdapterView<?> rows = (AdapterView<?>) mine.findViewById(R.id.my_listview);
        assertEquals("不粘炒锅", text(row(rows, 2), R.id.tv_title));
        // Selecting row 0 and removing it takes the list from 4 rows to 3; the assertion below
        // expects that row to be product 102.
        row(rows, 0).findViewById(R.id.ll_citem).performClick();
        tap(mine, R.id.tv_remove);
        waitUntil("removed", () -> rows.getAdapter().getCount() == 3);
        assertNull(server.store().first("spendReturnProducts", "productId", 102));

        tap(mine, R.id.share);
        Activity_Xiaofei_QRCode qr = next(mine, Activity_Xiaofei_QRCode.class);
        // Polls because the promotion code only appears once the server has answered.
        waitUntil("promotion code", () -> "推广码为：M10001".equals(text(qr, R.id.tv_tuiguangCode)));
        // Checking radiobutton_duihuan makes tv_Send_to_Phone visible.
        tap(qr, R.id.radiobutton_duihuan);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.tv_Send_to_Phone).getVisibility());
    }

    @Test
    public void noMoreThanTenProductsAndNoStartWithoutCoins() throws Exception {
        for (int id : new int[] {114, 117, 120, 123, 701, 702, 703}) { // 9 with the store's 2
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("storeId", 1);
            row.addProperty("productId", id);
            server.store().table("spendReturnProducts").add(row);
        }
        Activity_StoreMain_yingxiaoHuodong menu = menuWithCoins();
        tap(menu, R.id.btn_xiaofeiquanfan);
        XiaoFeiProduct_Activity products = next(menu, XiaoFeiProduct_Activity.class);
        AdapterView<?> platform = (AdapterView<?>) products.findViewById(R.id.my_listview);
        row(platform, 1).findViewById(R.id.ll_citem).performClick();
        row(platform, 2).findViewById(R.id.ll_citem).performClick();
        tap(products, R.id.tv_add);
        // The store already holds 9 products, so adding two more would make 11. The add is refused
        // with a toast.
        waitUntil("refused", () -> "添加产品数量不能超过10个".equals(lastToast()));

        // Inactive with 0 gold, a fresh menu's full-return tap is expected to show a recharge
        // dialog instead of opening a screen.
        shop.addProperty("spendReturnStart", 0);
        shop.addProperty("gold", 0);
        Activity_StoreMain_yingxiaoHuodong poor = goldMenu();
        tap(poor, R.id.btn_xiaofeiquanfan);
        waitUntil("recharge offered", () -> "您当前金币为0，请充值".equals(dialogHint()));
    }
}
