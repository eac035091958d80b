package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.PersonalFragments;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.Login_After_Fragment;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.util.NumberUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tabs category, concerns, cart and mine of MainActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends WithShopServer {
    /**
     * The mobile number of member 1, whose cart and follows the logged-in tests read with memberId
     * 1.
     */
    private static final String MOBILE = "13800000001";

    /**
     * The "type" extra is only put when positive, so 0 starts on home as the launcher does.
     */
    private static MainActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type > 0) intent.putExtra("type", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The saved account of member 1 (12 cart rows, 12 followed stores), then the app starts on a tab. */
    private MainActivity startLoggedIn(int type) {
        saveLogin(MOBILE, "123456", true);
        return start(type);
    }

    /** The page of the selected tab, checking that it is the one shown. */
    private static View tab(MainActivity activity, int index) {
        // Asserting the pager's current item first makes a test fail at the wrong tab, before it
        // reads views from a page that is not shown.
        assertEquals(index, ((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
        return activity.fragments.get(index).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Adapter adapter(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        // A list with header or footer views wraps its adapter in a HeaderViewListAdapter.
        // Unwrapping keeps position 0 on the first data row rather than a header.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** A list's row as the list shows it (bound by the app's adapter). */
    private static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter bind a new row, which works even for positions not
        // on screen.
        return adapter(list).getView(position, null, list);
    }

    /** The texts a list's rows show in the view with the given id. */
    private static List<String> rows(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        // One entry per adapter item, so an empty adapter gives an empty list.
        for (int i = 0; i < adapter(list).getCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    private static List<String> names(Iterable<JsonElement> rows) {
        List<String> out = new ArrayList<>();
        // Each element must be a JSON object with a "name" field.
        for (JsonElement row : rows) out.add(row.getAsJsonObject().get("name").getAsString());
        return out;
    }

    private List<String> followedStoreNames() {
        List<String> out = new ArrayList<>();
        // The expected display order is the order of member 1's follow rows, each mapped through
        // its storeId to the store's name.
        for (JsonObject f : server.store().where("follows", "memberId", 1)) {
            out.add(server.store().byId("stores", f.get("storeId").getAsInt()).get("name").getAsString());
        }
        return out;
    }

    @Test
    public void categoryTabListsTopCategoriesAndShowsSubCategoriesOnTap() {
        MainActivity activity = start(0);
        activity.findViewById(R.id.ll_menu_fenlei).performClick();
        View page = tab(activity, MainActivity.TAB_FENLEI);
        // Waits on the first label only, since all the top categories arrive in one response.
        waitUntil("top categories", () -> text(page, R.id.tv_fenlei_one).length() > 0);
        List<JsonObject> top = server.store().table("categories");
        // Seven labels, so the categories table must hold at least seven entries in the order they
        // are shown.
        int[] labels = {R.id.tv_fenlei_one, R.id.tv_fenlei_two, R.id.tv_fenlei_three, R.id.tv_fenlei_four,
                R.id.tv_fenlei_five, R.id.tv_fenlei_six, R.id.tv_fenlei_seven};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(top.get(i).get("name").getAsString(), text(page, labels[i]));
        }
        AdapterView<?> sub = (AdapterView<?>) page.findViewById(R.id.lv_fenlei);
        // Before any tap the sub list shows the first category's children. Tapping the third label
        // switches it to index 2.
        assertEquals(names(top.get(0).getAsJsonArray("twoLevelList")), rows(sub, R.id.tv_fenlei_second));
        page.findViewById(R.id.tv_fenlei_three).performClick();
        assertEquals(names(top.get(2).getAsJsonArray("twoLevelList")), rows(sub, R.id.tv_fenlei_second));
    }

    @Test
    public void concernsTabListsPagesAndUnfollowsStores() {
        View page = tab(startLoggedIn(3), MainActivity.TAB_GUANZHU);
        AbsListView grid = (AbsListView) page.findViewById(R.id.gv_guanzhuStore);
        waitUntil("first page", () -> grid.getAdapter().getCount() > 0);
        List<String> followed = followedStoreNames();
        // The first page holds 10 of member 1's 12 followed stores.
        assertEquals(followed.subList(0, 10), rows(grid, R.id.tv_store_Name));

        // Dragging to the end of the grid makes it request the second page, after which all 12 are
        // listed.
        scrollToEnd(grid);
        waitUntil("second page", () -> grid.getAdapter().getCount() > 10);
        assertEquals(followed, rows(grid, R.id.tv_store_Name));

        // Unfollowing the first store removes its follow row on the server, and the grid reloads
        // from page one.
        row(grid, 0).findViewById(R.id.tv_cancel_Attention).performClick();
        waitUntil("unfollowed", () -> "取消关注成功".equals(lastToast()));
        waitUntil("list reloaded", () -> grid.getAdapter().getCount() == 10);
        // 11 follows remain (indices 1 to 11). The reloaded first page shows 10 of them, indices 1
        // to 10.
        assertEquals(followed.subList(1, 12), followedStoreNames());
        assertEquals(followed.subList(1, 11), rows(grid, R.id.tv_store_Name));
    }

    /** Drags the list up by its height, slowly (no fling), and lets go. */
    private static void scrollToEnd(AbsListView list) {
        // Idling 100 ms lets layout give the list the width and height the touch coordinates use.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lay out the rows
        long t = SystemClock.uptimeMillis();
        // Starts at the horizontal centre on the bottom pixel row. For a height of 1001, y is 1000
        // and the moves go to 900, 800 and so on down to 0, 20 ms apart. The release comes 800 ms
        // after the last move.
        float x = list.getWidth() / 2f, y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 0, 0));
    }

    @Test
    public void concernsTabLoggedOutOffersLogin() {
        MainActivity activity = start(3);
        View page = tab(activity, MainActivity.TAB_GUANZHU);
        // Logged out, the empty view shows and the grid has no rows. Tapping the hint opens
        // LoginActivity with type 3.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(0, ((AbsListView) page.findViewById(R.id.gv_guanzhuStore)).getAdapter().getCount());
        page.findViewById(R.id.tv_hint_empty).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("type", 0));
    }

    @Test
    public void cartTabSelectsTotalsDeletesAndOrders() {
        MainActivity activity = startLoggedIn(2);
        View page = tab(activity, MainActivity.TAB_GOUWUCHE);
        AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.lv_gouwuche);
        waitUntil("cart page", () -> adapter(list).getCount() > 0);
        // A copy of member 1's cart rows in store order. The titles and lines lists below are
        // built in the same order, so index i refers to the same row in all three.
        List<JsonObject> cart = new ArrayList<>(server.store().where("carts", "memberId", 1));
        List<String> titles = new ArrayList<>();
        List<Object[]> lines = new ArrayList<>(); // units, cash, gold of each row
        for (JsonObject line : cart) {
            JsonObject p = server.store().byId("products", line.get("productId").getAsInt());
            int n = line.get("number").getAsInt();
            titles.add(p.get("title").getAsString());
            // Each entry holds units (int), cash as units times memberPrice (double), and gold as
            // units times exchangeGoldCount (int).
            lines.add(new Object[] {n, n * p.get("memberPrice").getAsDouble(), n * p.get("exchangeGoldCount").getAsInt()});
        }
        // The first page shows 10 of the 12 cart rows.
        assertEquals(titles.subList(0, 10), rows(list, R.id.g_product_title));

        // all: the totals of the page's rows; all again: none
        int units = 0, gold = 0;
        double cash = 0;
        // Select-all totals only cover the 10 loaded rows. The cash is compared with Java's own
        // double-to-string form, while the two-row case below uses NumberUtil.DoubleToString2.
        for (Object[] l : lines.subList(0, 10)) {
            units += (int) l[0];
            cash += (double) l[1];
            gold += (int) l[2];
        }
        page.findViewById(R.id.cb_all).performClick();
        assertEquals(List.of(units + "", cash + "", gold + ""), totals(page));
        page.findViewById(R.id.cb_all).performClick();
        // Clicking select-all again clears every tick, and the totals read "0", "0.0" and "0".
        assertEquals(List.of("0", "0.0", "0"), totals(page));

        // tick the first two rows and delete them: gone from the list and from the server's cart
        row(list, 0).findViewById(R.id.g_choice_CB).performClick();
        row(list, 1).findViewById(R.id.g_choice_CB).performClick();
        assertEquals(List.of((int) lines.get(0)[0] + (int) lines.get(1)[0] + "",
                NumberUtil.DoubleToString2((double) lines.get(0)[1] + (double) lines.get(1)[1]),
                (int) lines.get(0)[2] + (int) lines.get(1)[2] + ""), totals(page));
        page.findViewById(R.id.share).performClick();
        // The view with id share asks for confirmation, and the dialog's positive button deletes
        // the ticked rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("deleted", () -> "删除成功".equals(lastToast()));
        // The server keeps cart rows 2 to 11. The list now shows titles 2 to 9, eight rows,
        // because it is not refilled up to 10.
        assertEquals(cart.subList(2, 12), server.store().where("carts", "memberId", 1));
        assertEquals(titles.subList(2, 10), rows(list, R.id.g_product_title));

        // tick a row and go to order: the order screen gets that row and its totals
        row(list, 0).findViewById(R.id.g_choice_CB).performClick();
        page.findViewById(R.id.g_toCreateOrder).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateOrder_Activity.class.getName(), order.getComponent().getClassName());
        List<?> chosen = (List<?>) order.getSerializableExtra("data");
        assertEquals(1, chosen.size());
        // The order screen gets a serialized list of ListBean entries, whose cart id is the store
        // row's id.
        assertEquals(cart.get(2).get("id").getAsInt(), ((GouWuChe_Bean_New.ListBean) chosen.get(0)).getShoppingCartId());
        // order_count is that row's units and order_Jinbi its gold. The -1 default makes a missing
        // extra fail even when the row's gold is 0.
        assertEquals((int) lines.get(2)[0], order.getIntExtra("order_count", 0));
        assertEquals((int) lines.get(2)[2], order.getIntExtra("order_Jinbi", -1));
    }

    private static List<String> totals(View page) {
        // The order is units, cash, then gold, matching the expected lists built in the cart test.
        return List.of(text(page, R.id.gouwuche_count), text(page, R.id.activity_gouwuche_Cash),
                text(page, R.id.activity_gouwuche_Jinbi));
    }

    @Test
    public void mineTabLoggedOutShowsTheLoginMenu() {
        MainActivity activity = start(1);
        assertTrue(activity.fragments.get(MainActivity.TAB_MINE) instanceof PersonalFragments);
        View page = tab(activity, MainActivity.TAB_MINE);
        // Logged out, the login entry opens the person LoginActivity with type 2.
        page.findViewById(R.id.p_login_tv).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("type", 0));
        // The store entry opens the separate myStore LoginActivity, a different class from the
        // person login.
        page.findViewById(R.id.ll_store_ruzhu).performClick();
        assertEquals(com.example.mtw.myStore.LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabLoggedInShowsTheMembersHeaderAndMenu() {
        MainActivity activity = startLoggedIn(1);
        // Once logged in, the mine tab holds Login_After_Fragment instead of PersonalFragments.
        assertTrue(activity.fragments.get(MainActivity.TAB_MINE) instanceof Login_After_Fragment);
        View page = tab(activity, MainActivity.TAB_MINE);
        JsonObject m = server.store().member(MOBILE);
        waitUntil("member header", () -> text(page, R.id.tv_username).length() > 0);
        assertEquals(m.get("name").getAsString(), text(page, R.id.tv_username));
        assertEquals(m.get("mobile").getAsString(), text(page, R.id.tv_phone));
        // The nickname is shown after a fixed label, and the rank below with a leading space.
        assertEquals("昵称：" + m.get("nickName").getAsString(), text(page, R.id.tv_nicheng));
        assertEquals(m.get("goldCount").getAsString(), text(page, R.id.tv_jinbicout));
        assertEquals(" " + m.get("rank").getAsString(), text(page, R.id.tv_member));

        AdapterView<?> menu = (AdapterView<?>) page.findViewById(R.id.gv_gerencenter);
        List<String> items = rows(menu, R.id.tv_neirong);
        // The logged-in menu has 16 entries. Entry 2 is the orders item, and entry 15 depends on
        // the member's store state.
        assertEquals(16, items.size());
        assertEquals("我的订单", items.get(2));
        assertEquals("我要管理", items.get(15)); // the member's store is approved (checkState 1)
        // Clicking position 2 with id 2 opens Order_Activity.
        menu.performItemClick(row(menu, 2), 2, 2);
        assertEquals(Order_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
