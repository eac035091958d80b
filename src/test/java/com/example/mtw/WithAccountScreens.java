package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.mtw.util.FastClickGuard;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The account area's tests: the app's start, the screens it opens, and the fields a user fills. */
abstract class WithAccountScreens extends WithShopServer {

    /** The mine tab drops a tap within 600 ms of the last one, whichever test made it. */
    @Before
    public void forgetLastTap() throws Exception {
        setStatic(FastClickGuard.class, "lastClickTime", 0L);
    }

    static MainActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The mine tab of a fresh start with the member's saved login, once its header has loaded. */
    View mineLoggedIn(String mobile, String password) {
        saveLogin(mobile, password, true);
        MainActivity main = start(1);
        View page = main.fragments.get(MainActivity.TAB_MINE).getView();
        waitUntil("member header", () -> text(page, R.id.tv_username).length() > 0);
        return page;
    }

    /** Taps a cell of the mine tab's menu and opens the screen it starts. */
    static <T extends Activity> T menu(View mine, int position, Class<T> screen) {
        AdapterView<?> grid = (AdapterView<?>) mine.findViewById(R.id.gv_gerencenter);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return next((Activity) mine.getContext(), screen);
    }

    /** Opens the screen the activity starts next (waiting for it), checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitUntil(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Drags the list up by its height, slowly (no fling), until its last row shows, and lets go. */
    static void scrollToEnd(AbsListView list) {
        for (int drag = 0; drag < 10; drag++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lay out the rows
            if (list.getLastVisiblePosition() == list.getCount() - 1) return;
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f, y = list.getHeight() - 1;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 0, 0));
        }
    }

    JsonObject member(String mobile) {
        return server.store().member(mobile);
    }

    /**
     * Waits until the screen has the reply to its code request (its isGetCode) and returns the SMS
     * code the stand-in sent to the mobile for the type.
     */
    String smsCode(Activity screen, String mobile, int type) {
        waitUntil("code sent", () -> {
            try {
                Field sent = screen.getClass().getDeclaredField("isGetCode");
                sent.setAccessible(true);
                return sent.getBoolean(screen);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return code(mobile, type);
    }

    private String code(String mobile, int type) {
        for (JsonObject row : server.store().where("smsCodes", "mobile", mobile)) {
            if (row.get("type").getAsString().equals(String.valueOf(type))) return row.get("code").getAsString();
        }
        return null;
    }
}
