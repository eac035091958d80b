/*
 * Drives the search screen, the two exchange lists, the theme page, the banner page and the
 * full-gold grid, and checks what each shows against the products table the test server holds.
 * Each test starts MainActivity or a screen directly, clicks what a user would click, opens the
 * started intent itself with open, then polls with waitUntil until the grid reaches an expected
 * count. Expected titles come from titles, which keeps the table's stored order, so each assertion
 * also checks that rows arrive in that order. Paging is driven by dragAtBottom. Some steps change
 * the server's tables, or set the http.proxyPort system property so that one request fails and
 * then point it back at server.port().
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.mtw.activity.Activity_Register_Succeed_Duihuan;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.activity.main_fragment.Banner_Detail_Activity;
import com.example.mtw.activity.main_fragment.Huodong_Activity;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.fragment.OverflowExchange_Activity;
import com.example.mtw.fragment.SumExchange_Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search, the exchange lists and the theme pages, opened as the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest extends ProductScreens {

    /** The titles of the products the server holds that pass the test, in its order. */
    private List<String> titles(Predicate<JsonObject> test) {
        List<String> out = new ArrayList<>();
        // Walks the table in its stored order and filters it without sorting; the assertions
        // compare this list with the grid's rows position by position.
        for (JsonObject p : server.store().table("products")) if (test.test(p)) out.add(p.get("title").getAsString());
        return out;
    }

    /**
     * The tests match 1 to the SumExchange list and 2 to the OverflowExchange list and to the
     * search filter's second exchange option.
     */
    private static int type(JsonObject p) {
        return p.get("exchangeType").getAsInt();
    }

    /**
     * Callers test a prefix by integer division, e.g. 15812 / 100 == 158 and 13527 / 10 == 1352.
     */
    private static int category(JsonObject p) {
        return p.get("categoryId").getAsInt();
    }

    /** Scrolls to the bottom and drags there (the screens load the next page on that move). */
    private static void dragAtBottom(ScrollView scroll) {
        // scrollTo clamps to the scroll range, so passing the child's full measured height lands
        // on the last position; the child must already be measured.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        // Only a lone move is sent, with equal down and event times, and no DOWN or UP.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
    }

    private MainActivity home() {
        // Type 0 puts no "type" extra in the intent, so MainActivity opens as a plain launch.
        return startMain(0);
    }

    private static View homePage(MainActivity home) {
        // The search box, the category shortcuts and the entry buttons live in this fragment's
        // view, not in the activity's own layout.
        return home.fragments.get(MainActivity.TAB_HOME).getView();
    }

    @Test
    public void searchByKeywordPagesFiltersAndFindsNothing() {
        MainActivity home = home();
        ((TextView) homePage(home).findViewById(R.id.et_search)).setText("饼干");
        homePage(home).findViewById(R.id.iv_search).performClick();
        Search_Detail_Activity search = open(started(home, Search_Detail_Activity.class));
        GridView grid = (GridView) search.findViewById(R.id.gv_sumExchange);
        // Polls the main looper until the first answer binds the grid; the expected rows are all
        // titles containing the keyword.
        waitUntil("found", () -> grid.getCount() > 0);
        assertEquals(titles(p -> p.get("title").getAsString().contains("饼干")), rows(grid, R.id.tv_sum_itemTitle));

        // no keyword: every product, a page at a time
        ((TextView) search.findViewById(R.id.et_search)).setText("");
        // An empty keyword searches everything, and the grid pages by 10: exactly 10 rows first,
        // then 20 after one bottom drag.
        search.findViewById(R.id.iv_search).performClick();
        waitUntil("first page", () -> grid.getCount() == 10);
        dragAtBottom((ScrollView) search.findViewById(R.id.sv));
        waitUntil("second page", () -> grid.getCount() == 20);
        // subList(0, 20) needs at least 20 products in the table.
        assertEquals(titles(p -> true).subList(0, 20), rows(grid, R.id.tv_sum_itemTitle));

        // filter: cash + gold, first category, its second sub-category
        waitUntil("filters", () -> {
            // The click is repeated on every poll until some popup window exists.
            search.findViewById(R.id.rl_main_list).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lets time pass before the item clicks so that the panel's fast-click guard opens.
        pass(100);
        // Picks exchange option 1, category 0 and sub-category 1; getChildAt needs the panel's
        // grids to be laid out.
        click((GridView) filters.findViewById(R.id.gv_spollish_duihuan), 1);
        click((GridView) filters.findViewById(R.id.gv_spollish_type), 0);
        click((GridView) filters.findViewById(R.id.gv_spollish_Erji), 1);
        filters.findViewById(R.id.tv_sure).performClick();
        // A filtered result fits one page: between 1 and 9 rows.
        waitUntil("filtered", () -> grid.getCount() > 0 && grid.getCount() < 10);
        // Type 2 and categoryId from 13520 to 13529.
        assertEquals(titles(p -> type(p) == 2 && category(p) / 10 == 1352), rows(grid, R.id.tv_sum_itemTitle));

        // a keyword nothing has
        ((TextView) search.findViewById(R.id.et_search)).setText("不存在的商品");
        search.findViewById(R.id.iv_search).performClick();
        waitUntil("nothing found", () -> grid.getCount() == 0);
        // Zero rows must also make the empty hint visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
    }

    private static void click(GridView grid, int position) {
        // Passes the position as the row id as well.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void categoryShortcutSearchesItsCategory() {
        MainActivity home = home();
        homePage(home).findViewById(R.id.rl_fenlei1).performClick();
        Search_Detail_Activity search = open(started(home, Search_Detail_Activity.class));
        GridView grid = (GridView) search.findViewById(R.id.gv_sumExchange);
        waitUntil("found", () -> grid.getCount() > 0);
        List<String> shown = rows(grid, R.id.tv_sum_itemTitle);
        // The shortcut's search must return exactly the products with categoryId from 15800 to
        // 15899.
        assertEquals(titles(p -> category(p) / 100 == 158), shown);
        // Finds product 105's row by its title's index among the shown rows; row() rebinds it
        // through the adapter.
        View goldOnly = row(grid, shown.indexOf(title(105)));
        assertEquals(List.of("全额兑", "248金币", "¥  88"), List.of(text(goldOnly, R.id.tv_shopflage),
                text(goldOnly, R.id.tv_product_price), text(goldOnly, R.id.tv_sum_itemYuanjia)));
    }

    @Test
    public void overflowExchangeShowsTabsPagesBuysAddsToCartAndOpensTheCart() {
        // Logs in as member 2, whose cart rows the add-to-cart step checks later.
        saveLogin("13800000002", "222222", true);
        List<JsonObject> categories = server.store().table("categories");
        // Inserted at the head of the categories table with an empty name: the screen makes one
        // tab fewer than the table has rows, so tab 1 carries the table's third entry, index 2.
        JsonObject nameless = new JsonObject(); // gets no tab
        nameless.addProperty("id", 99);
        nameless.addProperty("name", "");
        nameless.add("twoLevelList", new JsonArray());
        categories.add(0, nameless);
        MainActivity home = home();
        homePage(home).findViewById(R.id.ll_toOverflowExchange).performClick();
        OverflowExchange_Activity screen = open(started(home, OverflowExchange_Activity.class));
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabs);
        GridView grid = (GridView) screen.findViewById(R.id.gv_sumExchange);
        // Waits for the tabs and for a full first page of 10 together.
        waitUntil("tabs and first page", () -> tabs.getTabCount() > 0 && grid.getCount() == 10);
        assertEquals(categories.size() - 1, tabs.getTabCount());
        assertEquals(categories.get(2).get("name").getAsString(), tabs.getTabAt(1).getText().toString());
        // After the second page the grid must hold every type-2 title, so they must fit within the
        // two pages loaded.
        List<String> all = titles(p -> type(p) == 2);
        assertEquals(all.subList(0, 10), rows(grid, R.id.tv_sum_itemTitle));
        // With port 1 the next page request fails and the failure toast shows; restoring
        // server.port() lets the second drag load the page.
        System.setProperty("http.proxyPort", "1"); // the network fails for the second page, then comes back
        dragAtBottom((ScrollView) screen.findViewById(R.id.sv));
        waitUntil("failed", () -> "网络连接失败，请稍后再试".equals(lastToast()));
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        dragAtBottom((ScrollView) screen.findViewById(R.id.sv));
        waitUntil("second page", () -> grid.getCount() > 10);
        assertEquals(all, rows(grid, R.id.tv_sum_itemTitle));

        // Selecting tab 1 reloads the grid with type 2 and categoryId 15800 to 15899, fewer than a
        // page.
        tabs.getTabAt(1).select();
        waitUntil("tab's products", () -> grid.getCount() > 0 && grid.getCount() < 10);
        assertEquals(titles(p -> type(p) == 2 && category(p) / 100 == 158), rows(grid, R.id.tv_sum_itemTitle));

        row(grid, 0).findViewById(R.id.iv_toBuy).performClick();
        // peek leaves the intent queued so that started can take and check it next.
        waitUntil("order", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent order = started(screen, CreateOrder_Activity.class);
        // The expected values come from the first matching product in table order, the one in row
        // 0.
        JsonObject first = server.store().table("products").stream()
                .filter(p -> type(p) == 2 && category(p) / 100 == 158).findFirst().get();
        assertEquals(first.get("exchangeGoldCount").getAsInt(), order.getIntExtra("order_Jinbi", 0));
        assertEquals(first.get("memberPrice").getAsDouble(), order.getDoubleExtra("order_Cash", 0), 0.001);
        // Adds the same product to member 2's cart; the count of 1 means one cart row for that
        // product.
        row(grid, 0).findViewById(R.id.iv_AddToGouwuche).performClick();
        waitUntil("added", () -> "添加购物车成功".equals(lastToast()));
        assertEquals(1, server.store().where("carts", "memberId", 2).stream()
                .filter(c -> c.get("productId").getAsString().equals(first.get("id").getAsString())).count());
        // Tapping the row itself opens the detail, with the product id as a string extra.
        grid.performItemClick(row(grid, 0), 0, 0);
        assertEquals(first.get("id").getAsString(),
                started(screen, Product_Detail_verynew_Activity.class).getStringExtra("product_id"));
        screen.findViewById(R.id.iv_close).performClick();
        // The close button leads back to MainActivity with type 2, the same extra the cart icon
        // sends at the end of the next test.
        assertEquals(2, started(screen, MainActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void sumExchangeRefusesAProductOutOfStockAndBuysOneInStock() {
        MainActivity home = home();
        homePage(home).findViewById(R.id.ll_toSumExchange).performClick();
        SumExchange_Activity screen = open(started(home, SumExchange_Activity.class));
        GridView grid = (GridView) screen.findViewById(R.id.gv_sumExchange);
        // The first page holds the first ten type-1 titles, in table order.
        waitUntil("first page", () -> grid.getCount() == 10);
        List<String> shown = rows(grid, R.id.tv_sum_itemTitle);
        assertEquals(titles(p -> type(p) == 1).subList(0, 10), shown);

        row(grid, shown.indexOf(title(105))).findViewById(R.id.iv_toBuy).performClick(); // stock 0
        waitUntil("refused", () -> "库存不足，请稍后兑换".equals(lastToast()));
        // Null here proves the refusal started no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Product 102 shows a low-stock warning toast yet still starts the order.
        row(grid, shown.indexOf(title(102))).findViewById(R.id.iv_toBuy).performClick(); // stock 8: low, still sold
        waitUntil("order", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("库存紧张，请尽快兑换", lastToast());
        Intent order = started(screen, CreateOrder_Activity.class);
        // The default of -1 tells a missing extra from a cash price of 0.0.
        assertEquals(0.0, order.getDoubleExtra("order_Cash", -1), 0.001);
        assertEquals(product(102).get("exchangeGoldCount").getAsInt(), order.getIntExtra("order_Jinbi", 0));
        // The cart icon opens MainActivity with type 2.
        screen.findViewById(R.id.fl_shopcar).performClick();
        assertEquals(2, started(screen, MainActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void themePagesShowGoldProductsTheBannerPageAndTheFullGoldGridOrders() {
        Huodong_Activity themes = open(new Intent(RuntimeEnvironment.getApplication(), Huodong_Activity.class));
        AdapterView<?> grid = (AdapterView<?>) themes.findViewById(R.id.gv_huodong);
        waitUntil("themes", () -> grid.getCount() > 0);
        List<String> shown = new ArrayList<>();
        // The theme grid's rows are TextViews themselves, so their text is read from the row view.
        for (int i = 0; i < grid.getCount(); i++) shown.add(((TextView) row(grid, i)).getText().toString());
        assertEquals(titles(p -> type(p) == 1), shown);

        String url = "http://mob.shop.example/banner/1.html";
        Banner_Detail_Activity banner = open(new Intent(RuntimeEnvironment.getApplication(), Banner_Detail_Activity.class)
                .putExtra("url", url));
        // The WebView loaded the url extra unchanged.
        assertEquals(url, shadowOf((WebView) banner.findViewById(R.id.webView_detail)).getLastLoadedUrl());

        Activity_Register_Succeed_Duihuan gold = open(new Intent(RuntimeEnvironment.getApplication(),
                Activity_Register_Succeed_Duihuan.class));
        GridView products = (GridView) gold.findViewById(R.id.gv_duihuan);
        waitUntil("full-gold products", () -> products.getCount() > 0);
        // Type 1 with 100 gold or less, each title prefixed with the tag and a space, as the grid
        // shows it.
        List<String> gold100 = titles(p -> type(p) == 1 && p.get("exchangeGoldCount").getAsInt() <= 100);
        gold100.replaceAll(t -> "全额兑 " + t);
        assertEquals(gold100, rows(products, R.id.tv_sum_itemTitle));
        row(products, 0).findViewById(R.id.iv_toBuy).performClick();
        waitUntil("order", () -> shadowOf(gold).peekNextStartedActivity() != null);
        Intent order = started(gold, CreateOrder_Activity.class);
        // The "data" extra is a serialized list whose first entry is the order's line; row 0 must
        // be product 701 at 30 gold.
        GouWuChe_Bean_New.ListBean line = (GouWuChe_Bean_New.ListBean) ((List<?>) order.getSerializableExtra("data")).get(0);
        assertEquals("701", line.getProductId());
        assertEquals(30, order.getIntExtra("order_Jinbi", 0));
    }
}
