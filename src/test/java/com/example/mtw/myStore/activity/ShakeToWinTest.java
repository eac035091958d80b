/*
 * Exercises the shake-to-win screens of a logged-in store, reached from the marketing screen: the
 * list and its swipe menu, the three-step add and edit form, the read-only view, the QR and poster
 * screens, and the statistics screen with its winners. rate() and confirmAreaPicker() drive
 * dialogs that the form opens. next() waits for each activity the app starts before building it.
 * Outcomes are checked on screen, in the server's shakeActivities, drawLogs and messages tables,
 * and in the shop's gold.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.mtw.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Shake-to-win: the list and its menu, creating and editing in three steps, viewing, statistics and winners, QR, posters. */
@RunWith(RobolectricTestRunner.class)
public class ShakeToWinTest extends StoreMarketingScreens {

    /**
     * Taps the shake entry on the marketing screen and builds the list screen the app starts.
     */
    private Activity_YaoTuoTuo list() throws Exception {
        Activity_StoreMain_YinXiaoHuoDong marketing = marketing();
        tap(marketing, R.id.iv_jinbixiangqiang);
        return next(marketing, Activity_YaoTuoTuo.class);
    }

    /** Picks a win rate in the wheel dialog a prize's rate field opens. */
    private static void rate(View prize, int percent) throws Exception {
        // The wheel's item index is used as the percent itself: item 30 is saved as weight 30.
        tap(prize.findViewById(R.id.et_zhongjianglv));
        ((WheelView) dialog().findViewById(R.id.my_WheelView)).setCurrentItem(percent);
        dialog().findViewById(R.id.btn_ok).performClick();
    }

    /** Confirms the area picker on its first province, city and district, once the area list is there. */
    static void confirmAreaPicker(View area) throws Exception {
        // The area picker draws on the area list the app caches in the address_list shared
        // preferences, so the helper waits until that entry is non-empty before tapping.
        waitUntil("areas cached", () -> !RuntimeEnvironment.getApplication()
                .getSharedPreferences("address_list", Context.MODE_PRIVATE).getString("address_list", "").isEmpty());
        tap(area);
        // The confirm button is found by its text in the dialog window. Confirming without
        // scrolling keeps the first province, city and district, which gives the area code 110101.
        ArrayList<View> ok = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    @Test
    public void anActivityIsCreatedInThreeStepsWithUpToFivePrizes() throws Exception {
        Activity_YaoTuoTuo shakes = list();
        SwipeMenuListView rows = (SwipeMenuListView) shakes.findViewById(R.id.my_listview);
        assertEquals("新年快乐摇", text(row(rows, 0), R.id.tv_title));
        assertEquals("未开始", text(row(rows, 0), R.id.tv_status));
        assertEquals("进行中", text(row(rows, 1), R.id.tv_status));

        tap(shakes, R.id.iv_add);
        StoreYaoToToAddActivity add = next(shakes, StoreYaoToToAddActivity.class);
        type(add, R.id.et_name, "周末快乐摇");
        // The share-count field opens a popup list. Row 1 reads 3次 and is saved as drawTimes 3.
        tap(add, R.id.et_share_count);
        ListView counts = (ListView) add.mPopup.getContentView();
        counts.performItemClick(counts.getChildAt(1), 1, 1);
        assertEquals("3次", text(add, R.id.et_share_count));
        // Each btn_ok advances the form one step: name and count, then area and address, then
        // prizes, where the press submits.
        tap(add, R.id.btn_ok);
        confirmAreaPicker(add.et_area);
        assertEquals("110101", add.myAreaCode);
        type(add, R.id.et_addr, "示例路3号");
        tap(add, R.id.btn_ok);

        // Prize rows come from the form's adapter. The last row of the list view's adapter, at
        // getCount() - 1, holds the add button.
        View first = add.adapter.getView(0, null, add.listview);
        ((EditText) first.findViewById(R.id.et_jiangxiang)).setText("保温杯");
        ((EditText) first.findViewById(R.id.et_count)).setText("2");
        rate(first, 30);
        View more = add.listview.getAdapter().getView(add.listview.getAdapter().getCount() - 1, null, add.listview)
                .findViewById(R.id.btn_add);
        tap(more);
        // Unchecking the item box makes this a gold prize, whose name field holds the coin amount.
        // It is saved as isGoldPrize 1, goldCount 20 and level 2.
        View second = add.adapter.getView(1, null, add.listview);
        ((CheckBox) second.findViewById(R.id.cb_jiangxiang)).setChecked(false);
        ((EditText) second.findViewById(R.id.et_jiangxiang)).setText("20");
        ((EditText) second.findViewById(R.id.et_count)).setText("5");
        rate(second, 10);
        // From two prizes, three taps reach the limit of five, and the fourth tap is refused with
        // a toast.
        tap(more);
        tap(more);
        tap(more);
        tap(more);
        assertEquals("最多可以设置5个奖项哦", lastToast());
        // Deletes list indices 4, 3 and 2 from the end, so the indices still to come stay valid.
        // Each is reached at list position index + 1, and two prizes remain.
        for (int i = 4; i >= 2; i--) {
            menu(add.listview, i + 1, 0);
        }
        assertEquals(2, add.list.size());

        tap(add, R.id.btn_ok);
        waitUntil("created", add::isFinishing);
        assertEquals("活动添加成功", lastToast());
        JsonObject created = server.store().first("shakeActivities", "name", "周末快乐摇");
        assertEquals(3, created.get("drawTimes").getAsInt());
        assertEquals("110101", created.get("areaCode").getAsString());
        JsonArray prizes = created.getAsJsonArray("prizes");
        assertEquals("保温杯", prizes.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(30, prizes.get(0).getAsJsonObject().get("weight").getAsInt());
        assertEquals(1, prizes.get(1).getAsJsonObject().get("isGoldPrize").getAsInt());
        assertEquals(20, prizes.get(1).getAsJsonObject().get("goldCount").getAsInt());
        assertEquals(2, prizes.get(1).getAsJsonObject().get("lv").getAsInt());
    }

    @Test
    public void theMenuEditsViewsDeletesAndShowsTheQrAndPosters() throws Exception {
        Activity_YaoTuoTuo shakes = list();
        SwipeMenuListView rows = (SwipeMenuListView) shakes.findViewById(R.id.my_listview);
        // Menu item 2 on the first row, which has not started, opens the editable form filled from
        // activity 1501. The renamed activity is saved after all three steps.
        menu(rows, 0, 2);
        StoreYaoToToAddActivity edit = next(shakes, StoreYaoToToAddActivity.class);
        waitUntil("activity loaded", () -> "新年快乐摇".equals(text(edit, R.id.et_name)));
        type(edit, R.id.et_name, "新春快乐摇");
        tap(edit, R.id.btn_ok);
        confirmAreaPicker(edit.et_area);
        tap(edit, R.id.btn_ok);
        tap(edit, R.id.btn_ok);
        waitUntil("changed", edit::isFinishing);
        assertEquals("活动修改成功", lastToast());
        assertEquals("新春快乐摇", server.store().byId("shakeActivities", 1501).get("name").getAsString());

        // The same menu item on the running second row opens a separate read-only screen: the name
        // field is disabled and the submit button is gone.
        menu(rows, 1, 2);
        Activity_YaoTuoTuo_Add view = next(shakes, Activity_YaoTuoTuo_Add.class);
        waitUntil("running activity shown", () -> "开业快乐摇".equals(text(view, R.id.et_name)));
        assertFalse(view.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.btn_ok).getVisibility());

        // Menu item 1 opens the QR screen for activity 1500. Its share action opens two poster
        // pages filled from the prizes and the shop's name.
        menu(rows, 1, 1);
        Activity_YaoTuoTuo_QR_Code qr = next(shakes, Activity_YaoTuoTuo_QR_Code.class);
        assertEquals(1500, qr.getIntent().getIntExtra("activityId", 0));
        tap(qr, R.id.share);
        Activity_Huodong_Advertise poster = next(qr, Activity_Huodong_Advertise.class);
        waitUntil("posters", () -> poster.fragments.size() == 2 && poster.fragments.get(0).getView() != null);
        assertEquals("蓝牙耳机", text(poster.fragments.get(0).getView(), R.id.tv_price_Top));
        assertEquals("示例便利店", text(poster.fragments.get(0).getView(), R.id.tv_huodong_StoreName));
        tap(poster, R.id.btn_toMubanNext);
        waitUntil("second poster", () -> poster.fragments.get(1).getView() != null);
        assertEquals("50", text(poster.fragments.get(1).getView(), R.id.tv_prize_TwoCount));
        // The overlay permission is granted before the share panel opens. The panel lists three
        // platforms, and picking the first reports a cancelled share.
        ShadowSettings.setCanDrawOverlays(true);
        tap(poster, R.id.title_more);
        GridView platforms = (GridView) dialog().findViewById(R.id.gridview);
        assertEquals(3, platforms.getAdapter().getCount());
        platforms.performItemClick(null, 0, 0);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // Menu item 3 refuses to delete the running row. On the not-started row it removes the
        // activity from both the list and the server.
        menu(rows, 1, 3);
        waitUntil("running activity kept", () -> "活动进行中，不能删除".equals(lastToast()));
        menu(rows, 0, 3);
        waitUntil("deleted", () -> rows.getAdapter().getCount() == 2);
        assertNull(server.store().byId("shakeActivities", 1501));
    }

    @Test
    public void winnersAreCalledRemindedGivenGoldAndHandedTheirPrizeByItsCode() throws Exception {
        Activity_YaoTuoTuo shakes = list();
        AdapterView<?> rows = (AdapterView<?>) shakes.findViewById(R.id.my_listview);
        // Tapping the running row opens its statistics. The chart container holds one view once
        // the title has loaded.
        rows.performItemClick(row(rows, 1), 1, 1);
        K_Activity stats = next(shakes, K_Activity.class);
        waitUntil("chart", () -> "快乐摇开业快乐摇活动".equals(text(stats, R.id.title)));
        assertEquals(1, ((ViewGroup) stats.findViewById(R.id.fl_char)).getChildCount());
        ListView winners = (ListView) stats.findViewById(R.id.lv_shakedetailshow);

        // The phone link starts a dial intent through the application, carrying the winner's
        // mobile as a tel: URI.
        tap(row(winners, 0).findViewById(R.id.ll_phonetorb));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800001500", call.getDataString());

        // With only 10 coins the gift is refused by an alert. With 1000 coins it succeeds and the
        // balance drops to 950, so this gift costs 50 coins.
        shop.addProperty("gold", 10);
        tap(row(winners, 0).findViewById(R.id.tv_present));
        waitUntil("gold lacking", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("金币不足，无法赠送，请充值", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shop.addProperty("gold", 1000);
        tap(row(winners, 0).findViewById(R.id.tv_present));
        waitUntil("gold given", () -> "赠送成功".equals(lastToast()));
        waitUntil("list reloaded", () -> answered()); // before the reminder's reload, which could otherwise land first
        assertEquals(950, shop.get("gold").getAsInt());
        assertEquals(80, server.store().member("13800001500").get("goldCount").getAsInt());

        // The second winner won goods, named on the present button. Reminding sends the winner a
        // message that holds the claim code 864213 and disables the reminder button.
        View prize = row(winners, 1);
        assertEquals("蓝牙耳机", text(prize, R.id.tv_present));
        assertTrue(prize.findViewById(R.id.tv_hustler).isEnabled());
        tap(prize.findViewById(R.id.tv_hustler));
        waitUntil("reminded", () -> "催促成功，稍后马上联系它".equals(lastToast()));
        waitUntil("no second reminder within the hour", () -> !row(winners, 1).findViewById(R.id.tv_hustler).isEnabled());
        assertTrue(server.store().first("messages", "memberId", 1501).get("content").getAsString().contains("864213"));
        // For a goods prize, the present button asks for the claim code. A wrong code only shows
        // an error toast. The right code sets draw log 1502 to state 2 and closes the dialog.
        tap(prize.findViewById(R.id.tv_present));
        type(dialog().findViewById(R.id.et_authCode), "111111");
        dialog().findViewById(R.id.tv_check).performClick();
        waitUntil("wrong code refused", () -> "领奖码错误".equals(lastToast()));
        type(dialog().findViewById(R.id.et_authCode), "864213");
        dialog().findViewById(R.id.tv_check).performClick();
        waitUntil("prize handed over", () -> "领奖成功".equals(lastToast()));
        assertEquals(2, server.store().byId("drawLogs", 1502).get("state").getAsInt());
        assertNull(dialog());
    }
}
