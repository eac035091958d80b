/*
 * Checks the product detail screens (the current detail, the older detail and the flash-sale
 * detail, plus the flash-sale list) by opening them as the app does, through the ProductScreens
 * helpers. Displayed texts are compared with the store's products, and actions are checked on the
 * server side through the carts and collections tables, mostly for member 2. A test logs member 2
 * in either through the login screen or with a saved account. Intents to the order screen are
 * checked for their count, cash, gold and the serialized list of lines.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.ProductDetailHotrobActivity;
import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.fragment.HotRob_Activity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The product detail screens, opened as the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends ProductScreens {

    /**
     * True when any of the member's cart rows refers to the product.
     */
    private boolean inCart(int memberId, int productId) {
        return server.store().where("carts", "memberId", memberId).stream()
                .anyMatch(c -> c.get("productId").getAsInt() == productId);
    }

    @Test
    public void detailFromHomeShowsProductAddsToCartAfterLoginCollectsSharesAndExchanges() {
        MainActivity home = startMain(0);
        View page = home.fragments.get(MainActivity.TAB_HOME).getView();
        // Waits until the middle advert image has a click listener, which is set once the adverts
        // arrive. A click before then would start nothing.
        waitUntil("home adverts", () -> page.findViewById(R.id.main_four_iv).hasOnClickListeners());
        page.findViewById(R.id.main_four_iv).performClick();
        Product_Detail_verynew_Activity detail = open(started(home, Product_Detail_verynew_Activity.class));
        JsonObject p = product(106); // the middle advert's product: cash + gold, freight 6
        waitUntil("detail", () -> detail.findViewById(R.id.product_detail_title) != null
                && text(detail, R.id.product_detail_title).length() > 0);
        assertEquals(p.get("title").getAsString(), text(detail, R.id.tv_title));
        // The price shows cash with two decimals plus gold, the cut price is in yuan, and the
        // stock has a label.
        assertEquals("¥63.00+45金币", text(detail, R.id.product_detail_price));
        assertEquals("105.00元", text(detail, R.id.product_detail_cut));
        assertEquals("库存:75", text(detail, R.id.tv_product_kucun));
        waitUntil("freight", () -> text(detail, R.id.tv_fei).equals("快递费:6.0元"));
        // One pager dot per picture, so product 106 has a single picture.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_product_point)).getChildCount()); // one dot a picture
        assertNotNull(((ViewPager) detail.findViewById(R.id.product_detail_ViewPager)).getAdapter());
        // The description is loaded into the WebView as data, not as a URL.
        assertEquals(p.get("description").getAsString(),
                shadowOf((WebView) detail.findViewById(R.id.webView_detail)).getLastLoadData().data);

        // logged out: adding to the cart asks for a login first
        tap(detail.findViewById(R.id.tv_addcar));
        // Adding while logged out opens LoginActivity instead of calling the cart service.
        LoginActivity login = open(started(detail, LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_username)).setText("13800000002");
        ((TextView) login.findViewById(R.id.et_password)).setText("222222");
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes its activity on success. The detail screen then acts as member 2, so the
        // second add goes into member 2's cart.
        waitUntil("logged in", login::isFinishing);

        tap(detail.findViewById(R.id.tv_addcar));
        waitUntil("added", () -> "添加购物车成功".equals(lastToast()));
        assertTrue(inCart(2, 106));
        tap(detail.findViewById(R.id.fl_shopcar));
        // The cart icon opens MainActivity, whose cart tab must list product 106.
        MainActivity cart = open(started(detail, MainActivity.class));
        View cartPage = cart.fragments.get(MainActivity.TAB_GOUWUCHE).getView();
        AdapterView<?> lines = (AdapterView<?>) cartPage.findViewById(R.id.lv_gouwuche);
        waitUntil("cart lists it", () -> rows(lines, R.id.g_product_title).contains(p.get("title").getAsString()));

        // collect, then again: kept once
        tap(detail.findViewById(R.id.rb_shoucang));
        waitUntil("collected", () -> "收藏成功".equals(lastToast()));
        assertEquals("已收藏", text(detail, R.id.rb_shoucang));
        // The first collect stores exactly one row. A second tap only gets the already-collected
        // toast.
        assertEquals(1, server.store().where("collections", "memberId", 2).stream()
                .filter(c -> c.get("productId").getAsInt() == 106).count());
        tap(detail.findViewById(R.id.rb_shoucang));
        waitUntil("kept already", () -> "已经收藏了该商品了".equals(lastToast()));

        // share through the stand-in, which reports cancel
        ShadowSettings.setCanDrawOverlays(true);
        // The share panel is a dialog with a grid of 5 platforms, and the third one is picked.
        tap(detail.findViewById(R.id.rb_share));
        GridView platforms = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        assertEquals(5, platforms.getAdapter().getCount());
        platforms.performItemClick(platforms.getAdapter().getView(2, null, platforms), 2, 2);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // exchange now: the order screen gets the one product
        tap(detail.findViewById(R.id.tv_duihuan));
        // Exchange now sends one unit at 63.0 cash and 45 gold, which matches the shown price,
        // with one line for product "106" and quantity 1.
        Intent order = started(detail, CreateOrder_Activity.class);
        assertEquals(1, order.getIntExtra("order_count", 0));
        assertEquals(63.0, order.getDoubleExtra("order_Cash", 0), 0.001);
        assertEquals(45, order.getIntExtra("order_Jinbi", 0));
        List<?> data = (List<?>) order.getSerializableExtra("data");
        GouWuChe_Bean_New.ListBean line = (GouWuChe_Bean_New.ListBean) data.get(0);
        assertEquals(List.of("106", 1), List.of(line.getProductId(), line.getShoppingCartNumber()));
    }

    @Test
    public void olderDetailShowsProductAddsToCartCollectsAndExchanges() {
        saveLogin("13800000002", "222222", true);
        // The older detail is opened directly with the product id as a string extra. Product 102
        // is priced in gold only.
        ActivityController<Product_Detail_Activity> shown = Robolectric.buildActivity(Product_Detail_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Product_Detail_Activity.class)
                        .putExtra("product_id", "102")).setup(); // gold only, freight 6
        Product_Detail_Activity detail = shown.get();
        waitUntil("detail", () -> text(detail, R.id.product_detail_title).length() > 0);
        assertEquals(title(102), text(detail, R.id.tv_title));
        assertEquals("137金币", text(detail, R.id.tv_detail_price));
        assertEquals("库存：8", text(detail, R.id.tv_kucun));
        waitUntil("freight", () -> text(detail, R.id.tv_yunfei).equals("6.0"));
        // The countdown row stays hidden for this product.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_daojishi).getVisibility());

        detail.findViewById(R.id.btn_addToCart).performClick();
        waitUntil("added", () -> "添加购物车成功".equals(lastToast()));
        assertTrue(inCart(2, 102));
        detail.findViewById(R.id.ll_shoucang).performClick();
        waitUntil("collected", () -> "收藏成功".equals(lastToast()));
        // The second child of the collect entry shows the collected label.
        assertEquals("已收藏", ((TextView) ((ViewGroup) detail.findViewById(R.id.ll_shoucang)).getChildAt(1)).getText());
        detail.findViewById(R.id.btn_toSettlement).performClick();
        Intent order = started(detail, CreateOrder_Activity.class);
        assertEquals(137, order.getIntExtra("order_Jinbi", 0));
        assertEquals("102", ((GouWuChe_Bean_New.ListBean) ((List<?>) order.getSerializableExtra("data")).get(0)).getProductId());

        shown.pause().stop().destroy(); // closed: its countdown stops with it
        String second = text(detail, R.id.tv_second);
        // After destroy, two seconds of looper time must leave the seconds text unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(second, text(detail, R.id.tv_second));
    }

    @Test
    public void detailOfAProductOutOfStockRefusesCartAndExchange() {
        saveLogin("13800000002", "222222", true);
        // Product 105 has stock 0: adding to the cart toasts, exchanging starts no screen, and no
        // cart row is written.
        Product_Detail_verynew_Activity detail = open(new Intent(RuntimeEnvironment.getApplication(),
                Product_Detail_verynew_Activity.class).putExtra("product_id", "105"));
        waitUntil("detail", () -> detail.findViewById(R.id.tv_product_kucun) != null);
        assertEquals("库存:0", text(detail, R.id.tv_product_kucun));
        tap(detail.findViewById(R.id.tv_addcar));
        assertEquals("库存不足，请稍后兑换", lastToast());
        tap(detail.findViewById(R.id.tv_duihuan));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(inCart(2, 105));
    }

    /** The flash sale tabs (HotRob_Activity): what a list row and its detail show, and its buttons. */
    @Test
    public void flashSaleListsRunningAndComingSalesAndOpensTheirDetail() {
        MainActivity home = startMain(0);
        // The flash-sale entry on the home page opens HotRob_Activity.
        home.fragments.get(MainActivity.TAB_HOME).getView().findViewById(R.id.ll_toHotRob).performClick();
        HotRob_Activity hot = open(started(home, HotRob_Activity.class));
        ViewPager pager = (ViewPager) hot.findViewById(R.id.hotrob_ViewPager);
        // Page 0 of the pager lists the running sales and page 1 the coming ones.
        ListView running = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.lv_hotrob_leibie);
        ListView coming = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.lv_hotrob_leibie);
        waitUntil("both lists", () -> running.getCount() > 0 && coming.getCount() > 0);
        // The running sales list products 103, 110 and 105 in that order, and the coming sales
        // list only 121.
        assertEquals(List.of(title(103), title(110), title(105)), rows(running, R.id.tv_hotrob_title));
        assertEquals(List.of(title(121)), rows(coming, R.id.tv_hotrob_title));
        View first = row(running, 0);
        assertEquals("¥19.9", text(first, R.id.tv_hotrob_price));
        assertEquals("还剩", text(first, R.id.tv_time_hint));
        // A coming sale has no buy button.
        assertEquals(View.GONE, row(coming, 0).findViewById(R.id.iv_hotrob_qianggou).getVisibility());

        // Row 2 is product 105, which is out of stock.
        row(running, 2).findViewById(R.id.iv_hotrob_qianggou).performClick(); // its product is out of stock
        assertEquals("库存不足，请稍后兑换", lastToast());
        first.findViewById(R.id.iv_hotrob_qianggou).performClick();
        Intent order = started(hot, CreateOrder_Activity.class);
        // Buying from the first running row opens the order screen with type 8 and that sale's
        // activity id, 1.
        assertEquals(List.of(8, 1), List.of(order.getIntExtra("type", 0), order.getIntExtra("activityId", 0)));
        assertEquals(19.9, order.getDoubleExtra("order_Cash", 0), 0.001);

        // Tapping a coming row opens the flash-sale detail with the sale id 4 and product id 121.
        coming.performItemClick(row(coming, 0), 0, 0);
        Intent detail = started(hot, ProductDetailHotrobActivity.class);
        assertEquals(List.of(4, 121), List.of(detail.getIntExtra("id", 0), detail.getIntExtra("p_id", 0)));
    }

    @Test
    public void flashSaleDetailCountsDownShowsFreightAndBuysOne() {
        // Opens sale 2 for product 110 directly.
        ProductDetailHotrobActivity detail = open(new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailHotrobActivity.class).putExtra("id", 2).putExtra("p_id", 110));
        waitUntil("detail", () -> text(detail, R.id.product_detail_title).length() > 0);
        assertEquals(title(110), text(detail, R.id.title));
        assertEquals(List.of("¥59.0", "¥173.0", "95"),
                List.of(text(detail, R.id.tv_price_0), text(detail, R.id.tv_price_1), text(detail, R.id.tv_kucun)));
        waitUntil("freight", () -> text(detail, R.id.tv_yunfei).equals("6.0元"));
        // After one second the countdown text has been set.
        pass(1000);
        // The time left is computed from the wall clock up to the sale's fixed end time.
        long left = LocalDateTime.of(2099, 6, 30, 20, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                - System.currentTimeMillis();
        String time = text(detail, R.id.tv_time);
        assertTrue(time, time.matches("\\d+时\\d\\d分\\d\\d秒"));
        // The shown hours must match the computed hours to within one, which covers a tick falling
        // between the two reads.
        assertEquals(left / 3_600_000, Long.parseLong(time.substring(0, time.indexOf('时'))), 1);
        assertTrue(detail.findViewById(R.id.btn_toSettlement).isEnabled());

        detail.findViewById(R.id.btn_toSettlement).performClick();
        Intent order = started(detail, CreateOrder_Activity.class);
        // Buying sends type 8, the sale's id 2 as activityId, and a count of 1.
        assertEquals(List.of(8, 2, 1), List.of(order.getIntExtra("type", 0), order.getIntExtra("activityId", 0),
                order.getIntExtra("order_count", 0)));
        assertEquals("110", ((GouWuChe_Bean_New.ListBean) ((List<?>) order.getSerializableExtra("data")).get(0)).getProductId());
    }
}
