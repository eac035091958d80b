/*
 * Checks the gold, silver and sign-in screens against records the tests add to the server's store
 * before opening any screen. Gold records are stamped relative to the current clock: fourteen
 * within the last fourteen hours and two about two months back. The period spinner then splits
 * them the same way on each run, with index 0 used as this week and index 2 as three months. The
 * expected list sizes show the paging: a three-month search loads 15 rows, and scrolling to the
 * end or dragging the scroll view fetches the 16th. The silver, exchange and sign-in tests check
 * the figures shown, the member row afterwards and the result code set for the caller.
 */
package com.example.mtw.activity.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.JinBi_JiLu_Activity;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gold (counts and records by period, search, paging; the store's gold), silver, its exchange and the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletCoinsTest extends WalletTestBase {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Member 1's gold record of that many hours ago. */
    private void gold(int id, int amount, int hoursAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("memberId", 1);
        row.addProperty("type", 1);
        row.addProperty("amount", amount);
        row.addProperty("remark", "赠送" + id);
        // hoursAgo counts back from now, so a row given 24 * 60 hours lands sixty days ago.
        row.addProperty("time", LocalDateTime.now().minusHours(hoursAgo).format(TIME));
        server.store().table("goldRecords").add(row);
    }

    /** Fourteen records this week (the newest, 10 gold, an hour ago) and two two months ago. */
    private void goldThisWeekAndEarlier() {
        // Record i gets id 100 + i and amount 10 + i, one hour apart: id 101 is the newest with 11
        // gold, id 114 the oldest of these with 24.
        for (int i = 1; i <= 14; i++) gold(100 + i, 10 + i, i);
        // These two lie beyond the recent fourteen but inside three months, with ids 201 and 202
        // and amounts 5 and 6.
        gold(201, 5, 24 * 60);
        gold(202, 6, 24 * 61);
    }

    /** Picks a period and searches. */
    private static void search(android.app.Activity screen, int period) {
        ((Spinner) screen.findViewById(R.id.spinner_jinbi_record)).setSelection(period);
        tap(screen.findViewById(R.id.tv_search));
    }

    @Test
    public void goldCountsAndPersonalRecordsByPeriodWithPaging() {
        goldThisWeekAndEarlier();
        // Menu entry 1 of the mine screen opens the gold screen, whose count of 500 arrives
        // asynchronously.
        MyGold_Activity gold = menu(mine(MOBILE, "123456"), 1, MyGold_Activity.class);
        waitUntil("gold", () -> "500".equals(text(gold, R.id.tv_goldCount)));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.tv_mygold_storeRecord).getVisibility());
        GoldRecordsPersonalLayoutActivity records = tap(gold, R.id.tv_mygold_record, GoldRecordsPersonalLayoutActivity.class);
        ListView list = records.findViewById(R.id.my_listview);
        // The default period shows only the fourteen recent records.
        waitUntil("this week", () -> count(list) == 14);
        // Row 0 is record 101: its remark, 11 gold, and the remainder 500, the current count, as
        // no newer record follows it.
        assertEquals(List.of("赠送101", "11", "(余)500"), List.of(text(row(list, 0).findViewById(R.id.tv_title)),
                text(row(list, 0).findViewById(R.id.tv_golds_count)), text(row(list, 0).findViewById(R.id.tv_golds_yu))));
        search(records, 2); // three months
        // The three-month period matches all sixteen records, but the first page holds 15.
        waitUntil("first page", () -> count(list) == 15);
        scrollToEnd(list);
        waitUntil("second page", () -> count(list) == 16);
        // Each row's remainder is 500 minus the amounts of every newer row: row 15, record 202,
        // follows the fourteen recent rows summing 245 and record 201 with 5, so it shows (余)250.
        assertEquals("(余)" + (500 - 11 - 12 - 13 - 14 - 15 - 16 - 17 - 18 - 19 - 20 - 21 - 22 - 23 - 24 - 5),
                text(row(list, 15).findViewById(R.id.tv_golds_yu)));
    }

    @Test
    public void goldAccountRecordsSearchAndPageOnScroll() {
        goldThisWeekAndEarlier();
        // The gold account screen is opened directly, so the login is saved first.
        saveLogin(MOBILE, "123456", true);
        JinbiActivity account = open(JinbiActivity.class, new Intent());
        ListView firstPage = account.findViewById(R.id.lv_jinbi_record);
        waitUntil("this week", () -> count(firstPage) == 14);
        assertEquals("500", text(account, R.id.jinbi_count));
        // This screen formats the same newest record as +11金币 with a remainder of 500金币.
        assertEquals(List.of("+11金币", "(余)500金币"), List.of(text(row(firstPage, 0).findViewById(R.id.tv_jinbi_item_count)),
                text(row(firstPage, 0).findViewById(R.id.tv_jinbi_item_surplus))));
        // The detail records screen loads the recent records on its own.
        JinbiRecord_Activity records = tap(account, R.id.tv_toRecordDetail, JinbiRecord_Activity.class);
        ListView list = records.findViewById(R.id.lv_jinbi_record);
        waitUntil("this week", () -> count(list) == 14);
        search(records, 2);
        waitUntil("first page", () -> count(list) == 15);
        ScrollView scroll = records.findViewById(R.id.scrollView_jinbi);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        // This screen pages from its scroll view rather than the list: the view is scrolled to the
        // bottom of its content and then dragged, which fetches the second page.
        drag(scroll, 300, 200);
        waitUntil("second page", () -> count(list) == 16);
        // Row 15 is the oldest record, id 202.
        assertEquals("赠送202", text(row(list, 15).findViewById(R.id.tv_jinbi_item_type)));
    }

    @Test
    public void silverExchangesForGoldUpToWhatIsHeld() {
        // Set on the member row before login, so the screens read 250 silver.
        member().addProperty("silverCount", 250);
        MyGold_Activity gold = menu(mine(MOBILE, "123456"), 1, MyGold_Activity.class);
        YinbiActivity silver = tap(gold, R.id.tv_mygold_Toyinbi, YinbiActivity.class);
        waitUntil("silver", () -> "250".equals(text(silver, R.id.tv_yinbiCount)));
        // The figures fit 100 silver per gold: 250 silver converts to 2 gold, shown as worth
        // 2.00元.
        assertEquals(List.of("2金币", "(2.00元)"), List.of(text(silver, R.id.tv_kehuanJinbi), text(silver, R.id.tv_kehuanYuan)));
        ListView records = silver.findViewById(R.id.lv_yinbi);
        waitUntil("records", () -> count(records) == 3);
        // The first of the three silver records is a daily sign-in worth 10.
        assertEquals(List.of("每日签到", "10"), List.of(text(row(records, 0).findViewById(R.id.yinbi_item_getType)),
                text(row(records, 0).findViewById(R.id.yinbi_item_count))));

        DuihuanJinbi_Activity exchange = tap(silver, R.id.btn_ToDuihuan, DuihuanJinbi_Activity.class);
        ((TextView) exchange.findViewById(R.id.et_yinbi_count)).setText("300");
        tap(exchange.findViewById(R.id.btn_duihuan));
        // 300 is more than the 250 held, so the exchange is refused with a toast.
        assertEquals("当前银币不足", lastToast());
        ((TextView) exchange.findViewById(R.id.et_yinbi_count)).setText("200");
        tap(exchange.findViewById(R.id.btn_duihuan));
        // Success is marked by the activity's alertDialog showing; the field is null until then.
        waitUntil("exchanged", () -> exchange.alertDialog != null && exchange.alertDialog.isShowing());
        assertEquals(List.of("50", "0"), List.of(text(exchange, R.id.tv_yinbi_count), text(exchange, R.id.tv_kehuan_jinbi_count)));
        // The store agrees with the screen: 250 - 200 = 50 silver and 500 + 2 = 502 gold, and the
        // 50 left buys 0 gold.
        assertEquals(List.of(50, 502), List.of(member().get("silverCount").getAsInt(), member().get("goldCount").getAsInt()));
        assertEquals(1, shadowOf(exchange).getResultCode());
        // The exchange sets result code 1, and the test passes that result to the silver screen
        // itself, which then reloads its count to 50.
        shadowOf(silver).receiveResult(exchange.getIntent(), 1, null);
        waitUntil("silver reloaded", () -> "50".equals(text(silver, R.id.tv_yinbiCount)));
    }

    /** The days the sign-in calendar marks. */
    private static List<Object> marked(Yinbi_Qiandao_Activity signIn) {
        List<Object> days = new ArrayList<>();
        // The calendar's month view and its list of day infos are reached by reflection through
        // field, and each info's day is collected.
        for (Object info : (List<?>) field(field(signIn.circleCalendarView, "circleMonthView"), "mCalendarInfos")) {
            days.add(field(info, "day"));
        }
        return days;
    }

    @Test
    public void signInOnceADayShownOnTheCalendar() {
        // A sign-in for yesterday gives a run of one consecutive day before today's.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonObject day = new JsonObject();
        day.addProperty("memberId", 1);
        day.addProperty("date", yesterday.toString());
        server.store().table("signIns").add(day);
        MyGold_Activity gold = menu(mine(MOBILE, "123456"), 1, MyGold_Activity.class);
        YinbiActivity silver = tap(gold, R.id.tv_mygold_Toyinbi, YinbiActivity.class);
        Yinbi_Qiandao_Activity signIn = tap(silver, R.id.ll_toQiandao, Yinbi_Qiandao_Activity.class);
        // YinBibean is set once the sign-in data has loaded.
        waitUntil("sign-in data", () -> signIn.YinBibean != null);
        assertEquals(List.of("30", "1"), List.of(text(signIn, R.id.tv_yinbi_count), text(signIn, R.id.tv_lianxu)));
        // the calendar marks this month's sign-ins, today's aside
        List<Object> before = yesterday.getMonth() == LocalDate.now().getMonth() ? List.of(yesterday.getDayOfMonth()) : List.of();
        // When yesterday falls in the previous month, the expected list is empty.
        assertEquals(before, marked(signIn));

        tap(signIn.findViewById(R.id.btn_qiandao));
        // Signing in raises the streak from 1 to 2 and the silver from 30 to 40, a reward of 10.
        waitUntil("signed in", () -> "2".equals(text(signIn, R.id.tv_lianxu)));
        assertEquals("签到成功", lastToast());
        assertEquals("40", text(signIn, R.id.tv_yinbi_count));
        assertEquals(before, marked(signIn));
        // After a sign-in the screen sets result code 1.
        assertEquals(1, shadowOf(signIn).getResultCode());

        tap(signIn.findViewById(R.id.btn_qiandao));
        waitUntil("refused", () -> "今天已经签到过了".equals(lastToast()));
        // A second tap the same day is refused with a toast, and the stored silver stays 40.
        assertEquals(40, member().get("silverCount").getAsInt());
    }

    @Test
    public void storeGoldRecordsOfTheMembersStore() {
        // A gold record of store 1, two days old, so both the unfiltered first load and the
        // period-0 search include it.
        JsonObject row = new JsonObject();
        row.addProperty("id", 3);
        row.addProperty("storeId", 1);
        row.addProperty("gold", 30);
        row.addProperty("remarks", "会员支付金币");
        row.addProperty("date", LocalDateTime.now().minusDays(2).format(TIME));
        server.store().table("storeGoldRecords").add(row);
        MyGold_Activity gold = menu(mine(MOBILE, "123456"), 1, MyGold_Activity.class);
        JinBi_JiLu_Activity records = tap(gold, R.id.tv_mygold_storeRecord, JinBi_JiLu_Activity.class);
        ListView list = records.findViewById(R.id.my_listview);
        waitUntil("all records", () -> count(list) == 5); // the first load chooses no period
        // The store's gold balance is 1000.
        assertEquals("1000", text(records, R.id.tv_jinbi));
        search(records, 0);
        // Period 0 narrows the list to the one record added here, whose remainder is the store's
        // 1000.
        waitUntil("this week", () -> count(list) == 1);
        assertEquals(List.of("会员支付金币", "30", "(余)1000"), List.of(text(row(list, 0).findViewById(R.id.tv_title)),
                text(row(list, 0).findViewById(R.id.tv_golds_count)), text(row(list, 0).findViewById(R.id.tv_golds_yu))));
    }
}
