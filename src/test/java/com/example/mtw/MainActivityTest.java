package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.mtw.activity.GouwucheFragment;
import com.example.mtw.activity.PersonalFragments;
import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.customview.dialog.DownloadDialog;
import com.example.mtw.fragment.GuanzhuFragment;
import com.example.mtw.util.AppPrefs;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The launcher's jobs, through MainActivity as the app starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithShopServer {

    /**
     * The "type" extra is only put when positive, so start(0) gives the bare intent the launcher
     * uses. setup() runs create, start and resume, so views and fragments exist on return.
     */
    private static MainActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type > 0) intent.putExtra("type", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The pager vp_main holds the tab fragments, and its current item is the tab being shown.
     */
    private static ViewPager pager(MainActivity activity) {
        return (ViewPager) activity.findViewById(R.id.vp_main);
    }

    @Test
    public void homeShowsServerContentRefreshesAndLoadsMore() {
        MainActivity activity = start(0);
        assertEquals(MainActivity.TAB_HOME, pager(activity).getCurrentItem());
        View home = activity.fragments.get(MainActivity.TAB_HOME).getView();
        ListView list = (ListView) home.findViewById(R.id.gv_main_tuijian);
        // A supplier, so the count is read again on each poll: dots are added only once the
        // adverts arrive, one per carousel advert, as the next assertion checks.
        IntSupplier dots = () -> ((android.view.ViewGroup) home.findViewById(R.id.ll_dot)).getChildCount();
        JsonObject ads = server.store().object("ads");
        // Both conditions are needed because the adverts and the recommendation page arrive
        // through separate requests.
        waitUntil("adverts and first page", () -> dots.getAsInt() > 0 && list.getAdapter().getCount() > 0);
        assertEquals(ads.getAsJsonArray("ListCarouselAd").size(), dots.getAsInt());
        assertEquals(10, list.getAdapter().getCount());
        // Product 101 is expected first on the first page, in the store's order.
        assertEquals(server.store().byId("products", 101).get("title").getAsString(), title(list, 0));
        home.findViewById(R.id.main_four_iv).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Product_Detail_verynew_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ads.getAsJsonObject("MiddleAd").get("ProductID").getAsString(), detail.getStringExtra("product_id"));

        // pull to refresh: the first page again, with what the server holds now
        server.store().byId("products", 101).addProperty("title", "新款苏打饼干");
        pullDown((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh));
        waitUntil("refreshed first page", () -> list.getAdapter().getCount() > 0 && "新款苏打饼干".equals(title(list, 0)));
        assertEquals(10, list.getAdapter().getCount());

        // scrolled to the bottom: the next page of recommendations is appended
        ScrollView scroll = (ScrollView) home.findViewById(R.id.main_scrollView);
        // Scrolling to the content's measured height puts the view at its bottom. The move event
        // that follows is what the home page reacts to by loading the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        waitUntil("second page", () -> list.getAdapter().getCount() > 10);
        // The first page gave 10 rows, so the second page appends 4, for 14 in all.
        assertEquals(14, list.getAdapter().getCount());
    }

    @Test
    public void savedAccountLogsInAndShowsCartCount() {
        saveLogin("13800000001", "123456", false);
        MainActivity activity = start(0);
        TextView badge = (TextView) activity.findViewById(R.id.tv_cart_count);
        waitUntil("cart count badge", () -> badge.getVisibility() == View.VISIBLE);
        int units = 0;
        // The badge shows the sum of the number field over member 1's cart rows, not the count of
        // rows.
        for (JsonObject row : server.store().where("carts", "memberId", 1)) units += row.get("number").getAsInt();
        assertEquals(String.valueOf(units), badge.getText().toString());
        // A successful automatic login stores that member's server token in AppPrefs.
        assertEquals(server.store().member("13800000001").get("token").getAsString(), AppPrefs.getToken(activity));
    }

    @Test
    public void wrongSavedPasswordLogsOut() {
        // Wrong password for the saved account: the automatic login fails with a toast, and the
        // stored token is cleared to the empty string.
        saveLogin("13800000001", "654321", true);
        MainActivity activity = start(0);
        waitUntil("自动登录失败", () -> "自动登录失败".equals(lastToast()));
        assertEquals("", AppPrefs.getToken(activity));
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        // Changing the store's versionCode makes the version check offer an update at startup.
        server.store().object("app").addProperty("versionCode", "1.3.0");
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the mounted storage let the download write the package file.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = start(0); // Robolectric's network is mobile data, not Wi-Fi: so a prompt
        waitUntil("update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新的版本可更新", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the download dialog is showing before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        assertTrue(activity.downPd.isShowing());
        // peek does not consume the intent, so getNextStartedActivity below still returns it.
        waitUntil("download installed", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The install intent only fires once progress has reached 100.
        assertEquals(100, MyApplication.getDownloadService().getProgress());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data points at a non-empty downloaded file.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        // Dismissed so the dialog does not stay open past the test.
        activity.downPd.dismiss();
    }

    @Test
    public void wizardShowsOnlyOnFirstStart() {
        // On a first start the wizard overlay is visible, and one click hides it. The second
        // start(0) shows it hidden, so the dismissal outlives the first activity instance.
        View wizard = start(0).findViewById(R.id.re_home_wizardPage);
        assertEquals(View.VISIBLE, wizard.getVisibility());
        wizard.performClick();
        assertEquals(View.GONE, wizard.getVisibility());
        assertEquals(View.GONE, start(0).findViewById(R.id.re_home_wizardPage).getVisibility());
    }

    @Test
    public void typeExtraSelectsTabAndBackReturnsHomeThenExits() {
        // Type 1 opens mine, 3 concerns and 2 cart. Each start is a separate activity instance.
        MainActivity mine = start(1);
        assertTrue(mine.fragments.get(pager(mine).getCurrentItem()) instanceof PersonalFragments);
        MainActivity concerns = start(3);
        assertTrue(concerns.fragments.get(pager(concerns).getCurrentItem()) instanceof GuanzhuFragment);
        MainActivity cart = start(2);
        assertTrue(cart.fragments.get(pager(cart).getCurrentItem()) instanceof GouwucheFragment);
        // Back pressed on another tab returns to home without a toast. On home, the first back
        // only toasts and the second one finishes.
        cart.onBackPressed();
        assertEquals(MainActivity.TAB_HOME, pager(cart).getCurrentItem());
        assertNull(lastToast());
        cart.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(cart.isFinishing());
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
    }

    /**
     * getView with a null convertView binds a new row for any position, whether or not the list
     * has laid it out.
     */
    private static String title(ListView list, int position) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(R.id.main_tuijian_title)).getText().toString();
    }

    /**
     * Presses at y 50 and drags down in 20 px steps from 60 to 800, which is 38 move events, then
     * lifts at 800.
     */
    private static void pullDown(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 800; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        assertTrue("the pull starts a refresh", layout.isRefreshing());
        // Robolectric does not draw, so the spinner's View.onAnimationEnd (which tells the listener) is called here
        try {
            // onAnimationEnd is protected on View, hence the reflection. It is called on every
            // ImageView child of the layout, and a reflection failure becomes an AssertionError,
            // so the refresh cannot be skipped without notice.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ImageView) end.invoke(layout.getChildAt(i)); // the spinner
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
