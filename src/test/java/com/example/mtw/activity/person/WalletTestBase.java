package com.example.mtw.activity.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.activity.OrderTestBase;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the wallet tests share: a member's start on the mine tab, its menu and the screens it opens. */
public abstract class WalletTestBase extends OrderTestBase {

    /** The mine tab of a fresh start with the member's saved login, once its header has loaded. */
    protected MainActivity mine(String mobile, String password) {
        saveLogin(mobile, password, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil("member header", () -> main.findViewById(R.id.tv_username) != null && text(main, R.id.tv_username).length() > 0);
        return main;
    }

    /** Taps a cell of the mine tab's menu and opens the screen it starts. */
    protected static <T extends Activity> T menu(MainActivity main, int position, Class<T> screen) {
        AdapterView<?> grid = main.findViewById(R.id.gv_gerencenter);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return started(main, screen);
    }

    /** Taps a view and opens the screen its activity starts. */
    protected static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        tap(from.findViewById(id));
        return started(from, screen);
    }

    /** A private field of a screen, such as whether its SMS code was sent. */
    protected static Object field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags the list up by its height, slowly (no fling), until its last row shows, and lets go. */
    protected static void scrollToEnd(AbsListView list) {
        for (int drag = 0; drag < 10; drag++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lay out the rows
            if (list.getLastVisiblePosition() == list.getCount() - 1) return;
            drag(list, list.getHeight() - 1, 0);
        }
    }

    /** Goes back to the top of the list, pulls it down past its header and lets go. */
    protected static void pullDown(AbsListView list) {
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(list, 10, 610);
    }

    /** A slow drag (ten moves) from one height to another. */
    protected static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from + i * (to - from) / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity starts next, once it has started it. */
    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        waitUntil(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }
}
