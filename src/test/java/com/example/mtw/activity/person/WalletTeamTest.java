/*
 * Checks member 1's downline screens, where two seeded members appear alongside any added in the
 * test. The title carries the total count and the list pages ten at a time. A phone search narrows
 * the list, and a pull-down refresh reloads it. Tapping a member opens a dialog with that member's
 * own downline. The two downline fragments are also attached to a host activity directly, and the
 * commission list is reached from the mine header.
 */
package com.example.mtw.activity.person;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.fragment.XiaXianHaoYouList_Fragment;
import com.example.mtw.fragment.XiaXianList_Fragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The downline (search by phone, refresh, paging, a member's own downline), its fragments and the commission records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTeamTest extends WalletTestBase {

    /** A member whom member 1 brought in. */
    private void downline(int id) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        // The mobile is built from the id: 901 gives 1370000091 and 910 gives 13700000910.
        m.addProperty("mobile", "137000009" + (id - 900));
        m.addProperty("name", "会员" + id);
        // parentId 1 places the member in member 1's downline.
        m.addProperty("parentId", 1);
        m.addProperty("storeId", 0);
        m.addProperty("joinDate", "2016-05-01 10:00:00");
        server.store().table("members").add(m);
    }

    @Test
    public void downlineSearchRefreshPagingAndAMembersOwnDownline() {
        // Ten added plus the two seeded make the 12 in the title.
        for (int id = 901; id <= 910; id++) downline(id);
        // Menu entry 4 opens the downline screen.
        XiaXianList_Activity team = menu(mine(MOBILE, "123456"), 4, XiaXianList_Activity.class);
        ListView list = team.findViewById(R.id.my_listview);
        waitUntil("first page", () -> count(list) == 10);
        assertEquals("下线统计(12)", text(team, R.id.title));
        // Row 0 is a seeded member with one downline of their own, the one the dialog shows later.
        assertEquals(List.of("李四", "13800000002", "下线1"), List.of(text(row(list, 0).findViewById(R.id.tv_cname)),
                text(row(list, 0).findViewById(R.id.tv_phone)), text(row(list, 0).findViewById(R.id.tv_count))));
        scrollToEnd(list);
        // Scrolling to the end loads the remaining 2.
        waitUntil("second page", () -> count(list) == 12);

        ((TextView) team.findViewById(R.id.et_phone)).setText("00003");
        tap(team.findViewById(R.id.tv_search));
        assertEquals(List.of("王五"), rows(list, R.id.tv_cname));
        // The phone search leaves one member, marked as a store.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_isStore).getVisibility());
        ((TextView) team.findViewById(R.id.et_phone)).setText("");
        downline(911);
        pullDown(list);
        // With the search text cleared and one member added, the refresh reloads everything: 12 +
        // 1 = 13.
        waitUntil("refreshed", () -> "下线统计(13)".equals(text(team, R.id.title)));

        tap(row(list, 0).findViewById(R.id.ll_citem));
        // Tapping the first row's item opens a dialog listing that member's own downline.
        Dialog own = dialog();
        ListView theirs = own.findViewById(R.id.my_listview);
        waitUntil("李四's downline", () -> count(theirs) == 1);
        assertEquals("李四下线统计(1)", text(own.findViewById(R.id.title)));
        assertEquals("赵六", text(row(theirs, 0).findViewById(R.id.tv_cname)));
    }

    @Test
    public void downlineStoresAndFriendsPages() {
        saveLogin(MOBILE, "123456", true);
        XiaXianList_Activity host = open(XiaXianList_Activity.class, new Intent());
        Fragment stores = new XiaXianList_Fragment(), friends = new XiaXianHaoYouList_Fragment();
        // Both fragments go into the activity's content and are committed with commitNow, so their
        // views exist when getView is called next.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stores).add(android.R.id.content, friends).commitNow();
        ListView storeList = stores.getView().findViewById(R.id.my_listview);
        ListView friendList = friends.getView().findViewById(R.id.my_listview);
        // The store list shows one member and the friends list two.
        waitUntil("stores and friends", () -> count(storeList) == 1 && count(friendList) == 2);
        assertEquals(List.of("王五"), rows(storeList, R.id.tv_cname));
        assertEquals(List.of("李四", "王五"), rows(friendList, R.id.tv_cname));
        assertEquals("2016-02-10 09:30:00", text(row(friendList, 0).findViewById(R.id.tv_date)));
    }

    @Test
    public void commissionRecordsFromTheMineHeader() {
        MainActivity mine = mine(MOBILE, "123456");
        tap(mine.findViewById(R.id.ll_ToYongjinRecord));
        // The commission header entry starts the records activity.
        YongJinJiLu_Activity records = started(mine, YongJinJiLu_Activity.class);
        ListView list = records.findViewById(R.id.my_listview);
        waitUntil("commission", () -> count(list) == 2);
        assertEquals(List.of("阳光超市", "示例便利店"), rows(list, R.id.tv_store_Name));
        assertEquals(List.of("0034", "0012"), rows(list, R.id.tv_order_id));
        // Each row pairs a store, an order number and a reward: 2.50 for order 0034, 10.00 for
        // 0012.
        assertEquals(List.of("2.50", "10.00"), rows(list, R.id.tv_jiangli_count));
    }
}
