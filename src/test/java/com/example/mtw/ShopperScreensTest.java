/*
 * Opens the shopper screens logged in, either through the click that starts them or by intent with
 * the extras their code reads, and checks through shows that each screen's requests are answered,
 * that it is not finishing and that its content view has children. Every test runs after logIn has
 * saved member 1's login. Beyond those checks, one test follows TestMainActivty's tab switching,
 * its back-press exit and its wizard overlay, and another follows WXPayEntryActivity's buttons for
 * two return codes set on MyApplication before the screen opens. Tab state is read from the
 * support fragment manager's list through shown.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.mtw.activity.Activity_Register_Succeed_Duihuan;
import com.example.mtw.activity.ProductDetailHotrobActivity;
import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.activity.main_fragment.Banner_Detail_Activity;
import com.example.mtw.activity.main_fragment.Huodong_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.fragment.HotRob_Activity;
import com.example.mtw.fragment.SumExchange_Activity;
import com.example.mtw.testChangeMain.TestMainActivty;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.wechat_pay.PayActivity;
import com.example.mtw.wxapi.WXEntryActivity;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shopper's screens that no other test opens logged in, and those that nothing in the app
 * starts, each opened with a member's saved login the way a user reaches it (or with what its code
 * reads), until its requests are answered: none throws or finishes, and every request has a route.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopperScreensTest extends ProductScreens {

    @Before
    public void logIn() {
        // Member 1's login; testMainLogsInAgainAndSwitchesTabs checks the uid and the cart count
        // against this member's rows.
        saveLogin("13800000001", "123456", true);
    }

    @Test
    public void homeScreensOpenLoggedIn() {
        MainActivity main = startMain(0);
        View home = main.fragments.get(MainActivity.TAB_HOME).getView();
        home.findViewById(R.id.ll_toHotRob).performClick();
        HotRob_Activity hot = shows(open(started(main, HotRob_Activity.class)));
        ViewPager pager = (ViewPager) hot.findViewById(R.id.hotrob_ViewPager);
        // Reads the running list from the fragment the pager's adapter gives for position 0; that
        // fragment's view must already exist.
        ListView running = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.lv_hotrob_leibie);
        // Tapping row 0 opens that item's hot-rob detail.
        running.performItemClick(row(running, 0), 0, 0);
        shows(open(started(hot, ProductDetailHotrobActivity.class)));
        home.findViewById(R.id.ll_toSumExchange).performClick();
        shows(open(started(main, SumExchange_Activity.class)));
        home.findViewById(R.id.rl_fenlei0).performClick();
        shows(open(started(main, Search_Detail_Activity.class)));

        shows(open(new Intent(RuntimeEnvironment.getApplication(), Huodong_Activity.class)));
        // The banner page is given the url extra its code reads.
        shows(open(new Intent(RuntimeEnvironment.getApplication(), Banner_Detail_Activity.class)
                .putExtra("url", "http://mob.shop.example/banner/1.html")));
        shows(open(new Intent(RuntimeEnvironment.getApplication(), Activity_Register_Succeed_Duihuan.class)));
    }

    @Test
    public void accountAndPayScreensOpenLoggedIn() {
        LoginActivity login = shows(open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)));
        login.findViewById(R.id.login_ToRegist).performClick();
        shows(open(started(login, RegisterActivity.class)));
        shows(open(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)));
        // Only checked not to finish: it puts nothing on screen, so the child check in shows would
        // fail for it.
        assertFalse(open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).isFinishing()); // shows nothing
    }

    /** TestMainActivty: a second main screen that logs in again with the saved login and switches its five tabs. */
    @Test
    public void testMainLogsInAgainAndSwitchesTabs() {
        TestMainActivty tabs = shows(open(new Intent(RuntimeEnvironment.getApplication(), TestMainActivty.class)));
        int units = 0;
        for (JsonObject row : server.store().where("carts", "memberId", "1")) units += row.get("number").getAsInt();
        // The saved uid must be "1", and the saved cart count the sum of number over member 1's
        // cart rows.
        assertEquals(List.of("1", units), List.of(AppPrefs.getUID(tabs), AppPrefs.getCartCount(tabs)));
        View wizard = tabs.findViewById(R.id.re_home_WizardPage);
        // Tapping the wizard overlay hides it; the reopen at the end checks that it stays hidden.
        wizard.performClick();
        assertEquals(View.GONE, wizard.getVisibility());

        // The tab fragments in the order they were added; index 0 is the home page, whose view
        // holds lv_complain.
        List<Fragment> pages = tabs.getSupportFragmentManager().getFragments();
        assertEquals(0, shown(pages));
        assertNotNull(pages.get(0).getView().findViewById(R.id.lv_complain));
        int[] buttons = {R.id.rbtn_home, R.id.rbtn_category, R.id.rbtn_Concerns, R.id.rbtn_shopcart, R.id.rbtn_mine};
        // Clicks the tabs from the last down to index 1; pass(0) runs the queued work before each
        // check that only that fragment is visible.
        for (int i = buttons.length - 1; i > 0; i--) {
            tabs.findViewById(buttons[i]).performClick();
            pass(0);
            assertEquals(i, shown(pages));
        }
        // The loop ends on the category tab, so its text has colorPrimary and the next tab's has
        // not.
        int red = tabs.getResources().getColor(R.color.colorPrimary);
        assertEquals(red, ((RadioButton) tabs.findViewById(R.id.rbtn_category)).getCurrentTextColor());
        assertFalse(red == ((RadioButton) tabs.findViewById(R.id.rbtn_Concerns)).getCurrentTextColor());
        // The first back press only returns to the home tab.
        tabs.onBackPressed(); // back to the home tab
        pass(0);
        assertEquals(0, shown(pages));
        // The second shows the exit prompt without finishing; the third, with no time passed,
        // finishes.
        tabs.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());

        // A fresh instance still hides the wizard, so its dismissal outlives the activity.
        TestMainActivty again = open(new Intent(RuntimeEnvironment.getApplication(), TestMainActivty.class));
        assertEquals(View.GONE, again.findViewById(R.id.re_home_WizardPage).getVisibility());
        waitUntil("logged in", WithShopServer::answered);
    }

    private static int shown(List<Fragment> pages) {
        // Returns the index of the only visible fragment, -1 if none is visible; two visible
        // fragments give -2.
        int index = -1;
        for (int i = 0; i < pages.size(); i++) if (!pages.get(i).isHidden()) index = index < 0 ? i : -2;
        return index;
    }

    /** WXPayEntryActivity, which WeChat opens with its payment's result: where its buttons lead. */
    @Test
    public void weChatResultLeadsHomeOrToTheOrdersAfterAnOrder() {
        // Set before opening, as the screen reads the code when it starts.
        MyApplication.setWXReturnCode(1); // as an order paid with WeChat sets it
        WXPayEntryActivity result = shows(open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)));
        assertEquals("交易详情", text(result, R.id.tv_title));
        result.findViewById(R.id.btn_toMain).performClick();
        Intent home = started(result, MainActivity.class);
        // The home button sends type 4 with WXPay true, and finishes the result screen.
        assertEquals(List.of(4, true), List.of(home.getIntExtra("type", 0), home.getBooleanExtra("WXPay", false)));
        assertTrue(result.isFinishing());
        // A second instance is needed since the first has finished; its other button opens the
        // orders screen.
        WXPayEntryActivity again = open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        again.findViewById(R.id.btn_toweifukuan).performClick();
        started(again, Order_Activity.class);

        MyApplication.setWXReturnCode(2); // as a recharge sets it
        WXPayEntryActivity recharge = open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        // Code 2 hides both buttons, leaving only the back arrow, which finishes the screen.
        assertEquals(List.of(View.GONE, View.GONE), List.of(recharge.findViewById(R.id.btn_toMain).getVisibility(),
                recharge.findViewById(R.id.btn_toweifukuan).getVisibility()));
        recharge.findViewById(R.id.iv_back).performClick();
        assertTrue(recharge.isFinishing());
    }

    /** Runs the main looper until the screen's requests are answered; checks it still shows. */
    static <T extends Activity> T shows(T screen) {
        // Polls until no request to the server is left unanswered.
        waitUntil(screen.getClass().getSimpleName() + "'s requests answered", WithShopServer::answered);
        assertFalse(screen.getClass().getSimpleName() + " finished", screen.isFinishing());
        // Children in the content view show that the screen set a layout.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
        return screen;
    }
}
