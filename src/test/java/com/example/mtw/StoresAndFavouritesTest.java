/*
 * Covers favourites, followed stores, the nearby-stores map and list, and a category fragment
 * hosted on its own, comparing what each list shows with the collections, follows, stores and
 * categories tables on the test server. Paging and refresh come from synthetic touches:
 * scrollToEnd drags a list up by its height, pullDown drags from the top, and drawFrames draws the
 * view once so that scrolls run during drawing take place. Expected lists come from helpers that
 * read the tables in stored order, favourites reversed to newest first. Several steps change those
 * tables or click an action, then check the server's rows. The map fragment's listener is called
 * directly to deliver a location.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.example.mtw.activity.Beside_Activity;
import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.activity.person.Collection_Activity;
import com.example.mtw.activity.person.GuanzhuStore_Activity;
import com.example.mtw.fragment.FenLei_Fragemt;
import com.example.mtw.fragment.Weixing_Fragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Nearby stores, favourites, followed stores and the alternative category page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoresAndFavouritesTest extends ProductScreens {

    /** Drags the list up by its height, slowly (no fling), and lets go. */
    private static void scrollToEnd(AbsListView list) {
        // The rows must be laid out first, so that the list has children and a height to drag
        // over.
        pass(100); // lay out the rows
        long t = SystemClock.uptimeMillis();
        // Starts on the bottom pixel row, halfway across.
        float x = list.getWidth() / 2f, y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a tenth of the height, 20 ms apart; at i = 10 the y reaches 0, and UP
        // follows a second after the start.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 0, 0));
    }

    /** What the screen draws over a second (Robolectric does not draw: scrolls that run as a view draws). */
    private static void drawFrames(View view) {
        // The first pass lets running animations finish; drawing into a bitmap of the view's size
        // runs the draw-time scrolling, and createBitmap rejects a zero width or height, so the
        // view must be laid out.
        pass(1200);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // Runs what the draw posted.
        pass(100);
    }

    /** Pulls the list down from its top and lets go. */
    private static void pullDown(AbsListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves at y 30, 70, up to 790, 20 in all, each with its event time y ms after the start;
        // UP follows at 810.
        for (int y = 30; y <= 810; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 810, 0));
    }

    /** Titles of the member's favourites, newest first. */
    private List<String> favourites(int memberId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : server.store().where("collections", "memberId", memberId)) {
            // Inserting at index 0 reverses the table's order, so the last-stored favourite comes
            // first.
            out.add(0, title(c.get("productId").getAsInt()));
        }
        return out;
    }

    private boolean inCart(int memberId, int productId) {
        // True if any of the member's cart rows holds the product.
        return server.store().where("carts", "memberId", memberId).stream()
                .anyMatch(c -> c.get("productId").getAsInt() == productId);
    }

    @Test
    public void favouritesListPageRefreshRemoveAndAddToCart() {
        saveLogin("13800000001", "123456", true);
        // Starting with type 1, the test then reads the mine tab's fragment; grid item 3 opens the
        // favourites.
        MainActivity mine = startMain(1);
        AdapterView<?> menu = (AdapterView<?>) mine.fragments.get(MainActivity.TAB_MINE).getView()
                .findViewById(R.id.gv_gerencenter);
        menu.performItemClick(row(menu, 3), 3, 3);
        Collection_Activity screen = open(started(mine, Collection_Activity.class));
        ListView list = (ListView) screen.findViewById(R.id.lv_collection);
        List<String> kept = favourites(1);
        // A page of 15 first, then 16 after paging, so member 1 keeps exactly 16 favourites.
        waitUntil("first page", () -> adapter(list).getCount() == 15);
        assertEquals(kept.subList(0, 15), rows(list, R.id.collection_title));
        drawFrames(list); // the "empty" pager slides away as the list draws
        // At most 30 drags, stopping once the last row is visible; the second page loads during
        // them.
        for (int i = 0; i < 30 && list.getLastVisiblePosition() < list.getCount() - 1; i++) scrollToEnd(list);
        waitUntil("second page", () -> adapter(list).getCount() == 16);
        assertEquals(kept, rows(list, R.id.collection_title));

        // kept elsewhere meanwhile: a pull shows it first
        JsonObject c = new JsonObject();
        // Writes a new favourite for product 118 straight to the table, so the list is stale until
        // the pull reloads the first page with it at the top as the newest.
        c.addProperty("id", 700);
        c.addProperty("memberId", 1);
        c.addProperty("productId", 118);
        server.store().table("collections").add(c);
        // Back to the head of the list so that the pull starts at the top.
        list.setSelection(0);
        pass(100);
        pullDown(list);
        waitUntil("refreshed", () -> adapter(list).getCount() == 15 && text(row(list, 0), R.id.collection_title).equals(title(118)));

        // Cancelling row 0 drops product 118's favourite, leaving the table as kept; the reloaded
        // first page has one row fewer, 14.
        row(list, 0).findViewById(R.id.tv_collection_cancel).performClick();
        waitUntil("removed", () -> "取消收藏成功".equals(lastToast()));
        assertEquals(kept, favourites(1));
        assertEquals(kept.subList(0, 14), rows(list, R.id.collection_title));

        // row() binds through the adapter, so product 105's index must be under the 14 rows
        // loaded.
        View outOfStock = row(list, kept.indexOf(title(105)));
        outOfStock.findViewById(R.id.tv_collection_ToCart).performClick();
        waitUntil("refused", () -> "库存不足，请稍后兑换".equals(lastToast()));
        assertFalse(inCart(1, 105));
        View inStock = row(list, kept.indexOf(title(115)));
        inStock.findViewById(R.id.tv_collection_ToCart).performClick();
        waitUntil("added", () -> "添加购物车成功".equals(lastToast()));
        assertTrue(inCart(1, 115));
        // Tapping the row's body opens the product detail with "115" as a string extra.
        inStock.findViewById(R.id.ll_collection).performClick();
        assertEquals("115", started(screen, Product_Detail_verynew_Activity.class).getStringExtra("product_id"));
    }

    @Test
    @Config(qualifiers = "h300dp") // a screen the first page overflows, so that it scrolls
    public void followedStoresPageAndUnfollow() {
        saveLogin("13800000001", "123456", true);
        GuanzhuStore_Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), GuanzhuStore_Activity.class));
        AbsListView grid = (AbsListView) screen.findViewById(R.id.gv_guanzhuStore);
        List<String> followed = followedStoreNames(1);
        // Member 1 follows 12 stores: a page of 10, then 12 after one drag.
        waitUntil("first page", () -> grid.getCount() == 10);
        assertEquals(followed.subList(0, 10), rows(grid, R.id.tv_store_Name));
        scrollToEnd(grid);
        waitUntil("second page", () -> grid.getCount() == 12);
        assertEquals(followed, rows(grid, R.id.tv_store_Name));

        // Removing index 1 from the expected list mirrors the unfollow; the grid reloads from the
        // first page, so 10 rows show again.
        row(grid, 1).findViewById(R.id.tv_cancel_Attention).performClick();
        waitUntil("unfollowed", () -> "取消关注成功".equals(lastToast()));
        followed.remove(1);
        assertEquals(followed, followedStoreNames(1));
        waitUntil("reloaded", () -> grid.getCount() == 10);
        assertEquals(followed.subList(0, 10), rows(grid, R.id.tv_store_Name));
    }

    @Test
    public void noFollowedStoresLeadsToNearbyStores() {
        // Member 4 follows no store, so the empty view appears with its link to nearby stores.
        saveLogin("13800000004", "444444", true);
        GuanzhuStore_Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), GuanzhuStore_Activity.class));
        waitUntil("empty", () -> screen.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_list_hint_toGuanzhu).performClick();
        started(screen, Beside_Activity.class);
    }

    private List<String> followedStoreNames(int memberId) {
        List<String> out = new ArrayList<>();
        // Names in the follows table's order, each store looked up by its id.
        for (JsonObject f : server.store().where("follows", "memberId", memberId)) {
            out.add(server.store().byId("stores", f.get("storeId").getAsInt()).get("name").getAsString());
        }
        return out;
    }

    /** A fix as the location service reports it. */
    private static BDLocation at(double longitude, double latitude, String street) {
        // Only these three getters return the given values; every other getter keeps BDLocation's
        // behaviour.
        return new BDLocation() {
            @Override
            public double getLongitude() {
                return longitude;
            }

            @Override
            public double getLatitude() {
                return latitude;
            }

            @Override
            public String getStreet() {
                return street;
            }
        };
    }

    @Test
    public void nearbyStoresAroundTheFixInListAndMapWithTheirFilters() {
        saveLogin("13800000002", "222222", true);
        // Granted before the home screen starts, since the nearby screen needs coarse location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        MainActivity home = startMain(0);
        home.fragments.get(MainActivity.TAB_HOME).getView().findViewById(R.id.ll_toBeside).performClick();
        Beside_Activity beside = open(started(home, Beside_Activity.class));
        // Fragment 0 is the map; its listener receives a position exactly on store 1's x and y.
        Weixing_Fragment map = (Weixing_Fragment) beside.getSupportFragmentManager().getFragments().get(0);
        JsonObject first = server.store().byId("stores", 1);
        map.myListener.onReceiveLocation(at(first.get("x").getAsDouble(), first.get("y").getAsDouble(), "示例路"));
        assertEquals("示例路", text(beside, R.id.beside_tv_location));

        // the list: the stores within 100 m of the fix
        beside.findViewById(R.id.beside_list_iv).performClick();
        pass(100);
        Fragment listPage = beside.getSupportFragmentManager().getFragments().get(1);
        ListView list = (ListView) listPage.getView().findViewById(R.id.beside_list_lv);
        waitUntil("stores near", () -> list.getCount() > 0);
        assertEquals(List.of(first.get("name").getAsString()), rows(list, R.id.beside_item_title));
        View row = row(list, 0);
        // The position lies on store 1, so its distance reads zero metres.
        assertEquals("距离0米", text(row, R.id.beside_item_iphone));
        assertEquals(title(101), text(row, R.id.tv_beside_item_xiangmuName)); // the store's first product

        // back on the map: within 5 km, of a type; then the list again
        beside.findViewById(R.id.beside_list_iv).performClick();
        pass(100);
        // Distance item 4 and type item 1 narrow the search; both popups use a list with the same
        // id.
        map.getView().findViewById(R.id.beside_distance_tv).performClick();
        ListView distances = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_hotrob_leibie);
        distances.performItemClick(distances.getChildAt(4), 4, 4);
        assertEquals("5km以内", text(map.getView(), R.id.beside_distance_tv));
        map.getView().findViewById(R.id.beside_type_tv).performClick();
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_hotrob_leibie);
        types.performItemClick(types.getChildAt(1), 1, 1);
        assertEquals("美容护肤", text(map.getView(), R.id.beside_type_tv));
        beside.findViewById(R.id.beside_list_iv).performClick();
        // A page of the ten nearest, with store 1 first since it is at distance zero.
        waitUntil("stores within 5 km", () -> list.getCount() == 10); // a page of the nearest ten
        List<String> names = rows(list, R.id.beside_item_title);
        assertEquals(first.get("name").getAsString(), names.get(0));
        assertFalse(names.contains(server.store().byId("stores", 2).get("name").getAsString())); // not approved

        // long press on a store's code: followed (the member follows the first two already)
        assertEquals(names.subList(0, 2), followedStoreNames(2));
        row(list, 2).findViewById(R.id.iv_store_QRCode).performLongClick();
        waitUntil("followed", () -> "关注成功".equals(lastToast()));
        assertEquals(names.subList(0, 3), followedStoreNames(2));
    }

    @Test
    public void alternativeCategoryPageListsTopCategories() {
        // A bare FragmentActivity hosts the fragment in the content view; commitNow attaches it at
        // once, so its list exists right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FenLei_Fragemt()).commitNow();
        ListView list = (ListView) host.findViewById(R.id.lv_listview);
        waitUntil("categories", () -> list.getCount() > 0);
        List<String> names = new ArrayList<>();
        for (JsonObject c : server.store().table("categories")) names.add(c.get("name").getAsString());
        // Every category's name in table order, one row each.
        assertEquals(names, rows(list, R.id.tv_item));
    }
}
