/*
 * Drives the fission red packet screens of a logged-in store, reached through the marketing
 * screen, against the test shop server. Each test starts from packets() and follows every screen
 * the app starts with next(), which waits for the start and then builds the activity. The tests
 * check what the lists show, what the server's redPackets table holds, and the shop's gold. The
 * gold figures assume a balance of 1000 coins, which both the top-up dialog and the create screen
 * show.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;

import com.example.mtw.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Fission red packets: the running and ended lists with their menus, statistics, creating one, the help and articles. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends StoreMarketingScreens {

    /**
     * Taps the entry button on the marketing screen and returns the list screen the app starts,
     * already set up.
     */
    private Activity_LiebianHongbao_List packets() throws Exception {
        Activity_StoreMain_YinXiaoHuoDong marketing = marketing();
        tap(marketing, R.id.btn_xiaofeiquanfan);
        return next(marketing, Activity_LiebianHongbao_List.class);
    }

    /**
     * The tests use page 0 for running packets and page 1 for ended ones. A fragment's getView()
     * is null until that fragment is created, so the ended page is read only after its tab is
     * tapped.
     */
    private static AdapterView<?> list(Activity_LiebianHongbao_List screen, int page) {
        return (AdapterView<?>) screen.list_fragment.get(page).getView().findViewById(R.id.my_listview);
    }

    @Test
    public void packetsAreToppedUpEndedDeletedSharedAndCounted() throws Exception {
        Activity_LiebianHongbao_List screen = packets();
        AdapterView<?> running = list(screen, 0);
        assertEquals("开业裂变红包", text(row(running, 0), R.id.tv_hongbao_Name));
        assertEquals("470金币", text(row(running, 0), R.id.tv_hongbao_price));
        assertEquals("2", text(row(running, 0), R.id.tv_hongbao_person));

        // Menu item 1 opens the top-up dialog. Adding 30 coins takes the packet from 470 to 500
        // and the shop from 1000 to 970.
        menu(running, 0, 1);
        waitUntil("top-up dialog", () -> dialog() != null && dialog().findViewById(R.id.et_zhuijia_count) != null);
        assertEquals("1000", text(dialog().getWindow().getDecorView(), R.id.tv_liebian_shengyu));
        type(dialog().findViewById(R.id.et_zhuijia_count), "30");
        dialog().findViewById(R.id.btn_zhuijia_sure).performClick();
        waitUntil("topped up", () -> "500金币".equals(text(row(running, 0), R.id.tv_hongbao_price)));
        assertEquals(970, shop.get("gold").getAsInt());

        // Menu item 0 opens the share QR screen for packet id 1, and the test expects its share
        // action to report a cancelled share.
        menu(running, 0, 0);
        Activity_Liebian_Share qr = next(screen, Activity_Liebian_Share.class);
        assertEquals(1, qr.getIntent().getIntExtra("activityId", 0));
        tap(qr, R.id.title_more);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // Tapping the row body instead of a menu item opens the statistics screen. Its expandable
        // list and its chart data fill asynchronously, so the test waits for each one.
        row(running, 0).findViewById(R.id.ll_liebianitem).performClick();
        Activity_LieBianHongBao_K_Activity stats = next(screen, Activity_LieBianHongBao_K_Activity.class);
        ExpandableListAdapter shares = stats.adapter;
        waitUntil("shares", () -> shares.getChildrenCount(0) == 2);
        View li = shares.getChildView(0, 0, false, null, null);
        assertEquals("李四", text(li, R.id.tv_menber));
        assertEquals("20金币", text(li, R.id.tv_lingqu));
        waitUntil("chart", () -> stats.kList.size() == 2);

        // Menu item 2 ends the packet after a confirm dialog. The server sets state 2, the 500
        // coins left in the packet go back to the shop (970 + 500 = 1470), and the running list
        // empties.
        menu(running, 0, 2);
        dialog().findViewById(R.id.positive_btn).performClick();
        waitUntil("ended", () -> running.getAdapter().getCount() == 0);
        assertEquals(2, server.store().byId("redPackets", 1).get("state").getAsInt());
        assertEquals(1470, shop.get("gold").getAsInt());

        // On the ended tab, menu item 0 deletes the packet behind a confirm dialog, and the test
        // waits for row 2 to leave the table.
        tap(screen, R.id.radiobutton_yijieshu);
        AdapterView<?> ended = list(screen, 1);
        assertEquals("周年现金红包", text(row(ended, 0), R.id.tv_hongbao_Name));
        menu(ended, 0, 0);
        dialog().findViewById(R.id.positive_btn).performClick();
        waitUntil("deleted", () -> server.store().byId("redPackets", 2) == null);
    }

    @Test
    public void aPacketIsCreatedInThreeStepsAfterTooLittleCoinsOfferTheRecharge() throws Exception {
        // Each btn_ok moves the form one step: the first accepts the name and coin type, the
        // second accepts five fixed levels of 5 coins each, and the third submits. Asking for 5000
        // coins against 1000 opens the recharge offer; the same form then succeeds with 100 coins,
        // leaving the shop 900 coins and creating packet 3.
        Activity_LiebianHongbao_List screen = packets();
        screen.list_fragment.get(0).getView().findViewById(R.id.iv_add).performClick();
        Activity_LieBianHongBaoAdd add = next(screen, Activity_LieBianHongBaoAdd.class);
        waitUntil("coins shown", () -> "1000".equals(text(add, R.id.tv_jinbi_yue)));
        type(add, R.id.et_name, "周末裂变红包");
        add.findViewById(R.id.rb_jinbiliebian).performClick();
        tap(add, R.id.btn_ok);
        tap(add, R.id.rb_gudinglingqu);
        for (int id : new int[] {R.id.et_lv_1, R.id.et_lv_2, R.id.et_lv_3, R.id.et_lv_4, R.id.et_lv_5}) {
            type(dialog().findViewById(id), "5");
        }
        dialog().findViewById(R.id.tv_ok).performClick();
        tap(add, R.id.btn_ok);
        type(add, R.id.et_yutuoke_count, "50");
        type(add, R.id.et_liebianjine, "5000");
        // After the gallery pick the screen starts a crop. Robolectric records started activities
        // without running them, so the crop result is handed back with a bitmap in the data extra.
        pickPicture(add, R.id.iv_news);
        shadowOf(add).getNextStartedActivityForResult();
        Intent crop = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));

        tap(add, R.id.btn_ok);
        waitUntil("too few coins", () -> dialog() != null && dialog().findViewById(R.id.tv_to_chongzhi) != null);
        dialog().findViewById(R.id.tv_to_chongzhi).performClick();
        started(add, Activity_Jinbiyewu.class);

        type(add, R.id.et_liebianjine, "100");
        tap(add, R.id.btn_ok);
        waitUntil("created", add::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject created = server.store().byId("redPackets", 3);
        assertEquals("周末裂变红包", created.get("name").getAsString());
        assertEquals(5, created.getAsJsonArray("levelSet").size());
        assertEquals(900, shop.get("gold").getAsInt());
        assertEquals(4, server.store().byId("storeGoldActivities", 2).get("surplusTimes").getAsInt());
    }

    @Test
    public void theHelpAndThePublicAccountArticlesOpen() throws Exception {
        // The copies reuse article 1's fields under ids 3 to 12, so the first row still shows
        // article 1's title.
        for (int id = 3; id <= 12; id++) { // twelve articles make two pages
            JsonObject a = server.store().byId("articles", 1).deepCopy();
            a.addProperty("id", id);
            server.store().table("articles").add(a);
        }
        Activity_LiebianHongbao_List screen = packets();
        screen.list_fragment.get(0).getView().findViewById(R.id.iv_add).performClick();
        Activity_LieBianHongBaoAdd add = next(screen, Activity_LieBianHongBaoAdd.class);
        tap(add, R.id.tv_to_detail);
        GongZhong_Answer_Activity help = next(add, GongZhong_Answer_Activity.class);
        assertEquals("https://mob.shop.example/HelpCenter/list/wx_help",
                shadowOf((WebView) help.findViewById(R.id.webView_detail)).getLastLoadedUrl());

        add.findViewById(R.id.cb_agr).performClick();
        // Ticking the agreement box while no public account is bound opens a dialog that leads to
        // the articles list.
        waitUntil("not bound", () -> dialog() != null && dialog().findViewById(R.id.tv_to_gongzhonghao) != null);
        dialog().findViewById(R.id.tv_to_gongzhonghao).performClick();
        Activity_GongZhongHao articles = next(add, Activity_GongZhongHao.class);
        ListView list = articles.findViewById(R.id.my_listview);
        waitUntil("first page", () -> list.getCount() == 10);
        // Reporting first visible 0 with 10 of 10 rows visible puts the last row on screen. The
        // idle state change then loads the second page, taking the count from 10 to 12.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScroll(list, 0, 10, 10);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil("second page", () -> list.getCount() == 12);
        View first = row(list, 0);
        assertEquals("如何绑定微信公众号", text(first, R.id.tv_question));
        first.findViewById(R.id.tv_question).performClick();
        GongZhong_Answer_Activity article = next(articles, GongZhong_Answer_Activity.class);
        assertEquals("http://mob.shop.example/HelpCenter/detail/1",
                shadowOf((WebView) article.findViewById(R.id.webView_detail)).getLastLoadedUrl());
    }
}
