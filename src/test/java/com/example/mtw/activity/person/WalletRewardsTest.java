/*
 * Checks the member's coupon, red-packet and prize screens against the server's data plus one
 * added draw record. The coupon screen hosts a fragment per tab, told apart by the int argument
 * id. A helper therefore finds the right fragment and waits for its list to fill. Prize records
 * are checked twice: through one screen's list and detail dialog, and through a second, dated
 * list.
 */
package com.example.mtw.activity.person;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.fragment.Fragment_Youhuiquan;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coupons (usable and expired), red packets and prize records. */
@RunWith(RobolectricTestRunner.class)
public class WalletRewardsTest extends WalletTestBase {

    /** The coupon list of the tab with this "id" argument, once it shows coupons. */
    private static ListView coupons(Youhuiquan_Activity screen, int tab) {
        // A one-element array lets the lambda keep the list it finds, since a lambda can only read
        // effectively final locals.
        ListView[] list = new ListView[1];
        waitUntil("coupon tab " + tab, () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A fragment counts only when its id argument matches the tab and its view has
                // been created; getView is null before that.
                if (f instanceof Fragment_Youhuiquan && f.getArguments().getInt("id") == tab && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.youhuiquan_gv);
                }
            }
            // The wait ends only once the list also has rows, so callers can read row 0 at once.
            return list[0] != null && count(list[0]) > 0;
        });
        return list[0];
    }

    @Test
    public void couponsUsableAndExpiredAndRedPackets() {
        MainActivity mine = mine(MOBILE, "123456");
        // Menu entry 9 opens the coupon screen, whose tab 0 holds usable coupons.
        Youhuiquan_Activity screen = menu(mine, 9, Youhuiquan_Activity.class);
        ListView usable = coupons(screen, 0);
        assertEquals(List.of("¥10.00", "¥5.00"), rows(usable, R.id.tv_money));
        assertEquals(List.of("示例便利店", "满100.00元可用", "2016-06-01至2030-12-31"), List.of(text(row(usable, 0).findViewById(R.id.tv_shopname)),
                text(row(usable, 0).findViewById(R.id.tv_tiaojian)), text(row(usable, 0).findViewById(R.id.tv_date))));
        // Tapping the expired header makes tab 1's fragment load its list.
        tap(screen.findViewById(R.id.ll_y_yiguoqi));
        ListView expired = coupons(screen, 1);
        assertEquals(List.of("¥3.00"), rows(expired, R.id.tv_money));
        assertEquals("街角咖啡", text(row(expired, 0).findViewById(R.id.tv_shopname)));

        // The same mine screen serves again: entry 11 opens the red packets.
        Hongbao_Activity packets = menu(mine, 11, Hongbao_Activity.class);
        ListView list = packets.findViewById(R.id.lv_hongbao);
        waitUntil("red packets", () -> count(list) == 2);
        assertEquals(List.of("示例便利店", "平台红包"), rows(list, R.id.hongbao_item_name));
        assertEquals(List.of("¥5.00", "¥8.80"), rows(list, R.id.tv_hongbao_price));
        assertEquals(List.of("店铺红包", "2016-06-05 10:00:00"), List.of(text(row(list, 0).findViewById(R.id.tv_hongbao_type)),
                text(row(list, 0).findViewById(R.id.tv_hongbao_time))));
    }

    @Test
    public void prizeRecordsWithTheirDetail() {
        JsonObject won = new JsonObject(); // member 2 shook 100 gold in the store's activity just now
        // prizeLv 2 is shown as the second prize, and state 1 as not yet claimed in the detail
        // below.
        won.addProperty("id", 5);
        won.addProperty("activityId", 1);
        won.addProperty("memberId", 2);
        won.addProperty("prizeLv", 2);
        won.addProperty("state", 1);
        // Stamped now, so it comes first in both prize lists.
        won.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.store().table("drawLogs").add(won);
        // Member 2 logs in with their own mobile and password, and entry 10 opens the prize
        // records.
        ZhongJiangRecord_Activity records = menu(mine("13800000002", "222222"), 10, ZhongJiangRecord_Activity.class);
        ListView list = records.findViewById(R.id.lv_zhongjiangRecord);
        waitUntil("prizes", () -> count(list) == 2);
        assertEquals(List.of("开业摇一摇", "周年庆摇一摇"), rows(list, R.id.tv_store_name));
        assertEquals(List.of("摇一摇:100金币", "摇一摇:电风扇"), rows(list, R.id.tv_getaward));
        assertEquals(List.of("未领奖", "已领奖"), rows(list, R.id.tv_getaward_state));
        tap(row(list, 0).findViewById(R.id.rl_item));
        // Tapping a row's item opens a detail dialog with the store, its phone, the prize level,
        // the prize and its state.
        Dialog detail = dialog();
        assertEquals(List.of("示例便利店", "13900000001", "二等奖", "100金币", "未领奖"), List.of(text(detail.findViewById(R.id.tv_store_name)),
                text(detail.findViewById(R.id.tv_phonenumber)), text(detail.findViewById(R.id.tv_awardwhich)),
                text(detail.findViewById(R.id.tv_jinbi)), text(detail.findViewById(R.id.tv_state))));

        // Opened directly, after member 2's login above.
        ZhongJiangRecorded_Acitvity timeline = open(ZhongJiangRecorded_Acitvity.class, new Intent());
        ListView dated = timeline.findViewById(R.id.lv_zhongjiangRecord);
        waitUntil("prizes", () -> count(dated) == 2);
        assertEquals(List.of("摇一摇:100金币", "摇一摇:电风扇"), rows(dated, R.id.tv_getwhat));
        // The older prize is row 1, shown with its date only.
        assertEquals("2016-08-08", text(row(dated, 1).findViewById(R.id.tv_date)));
    }
}
