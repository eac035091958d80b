package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.example.mtw.myStore.LoginActivity;
import com.example.mtw.server.ShopServer;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ToastManager;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/** Base of the tests that run the app against the server stand-in: starts it, waits, reads toasts. */
public abstract class WithShopServer {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        setStatic(ToastManager.class, "mToast", null);
        setStatic(FastClickGuard.class, "lastClickTime", 0L); // the clock starts anew in each test
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
        assertEquals("requests the stand-in has no route for", List.of(), server.missing());
    }

    /** A user's tap on a view: a while after the last one, which the app's FastClickGuard (on the real clock) asks for. */
    protected static void tap(View v) {
        try {
            setStatic(FastClickGuard.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Runs the main looper until the app's requests are answered (at most 5 s), so none answers into the next test. */
    private static void settle() {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 5_000;
        while (!answered() && System.currentTimeMillis() < deadline) {
            main.poll(20);
            main.idle();
        }
    }

    /** No request waits in the app's queues and nothing is due on the main looper. */
    protected static boolean answered() {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        return idle("mQueue") && idle("mLongTimeOutQueue") && main.isIdle();
    }

    private static boolean idle(String queue) {
        try {
            Field f = RequestQueue.class.getDeclaredField("pool");
            f.setAccessible(true);
            Object q = getStatic(MyApplication.class, queue);
            ThreadPoolExecutor pool = q == null ? null : (ThreadPoolExecutor) f.get(q);
            return pool == null || pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        main.idle();
        while (!condition.getAsBoolean()) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) fail("not within 10 s: " + what);
            main.poll(Math.min(left, 50));
            main.idle();
        }
    }

    /** The text ToastManager shows last, or null. */
    protected static String lastToast() {
        try {
            Object toast = getStatic(ToastManager.class, "mToast");
            if (toast == null) return null;
            Field f = ToastManager.class.getDeclaredField("tvAlert");
            f.setAccessible(true);
            return ((TextView) f.get(toast)).getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves a member login the way the login screen does, so the app starts logged in. */
    protected void saveLogin(String mobile, String password, boolean withToken) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("username", mobile).putString("password", password)
                .putString("token", withToken ? server.store().issueToken(server.store().member(mobile)) : "")
                .commit();
    }

    /** Types the phone and password into the store login screen and taps its login button. */
    protected static void storeLogin(LoginActivity screen, String mobile, String password) {
        ((TextView) screen.findViewById(R.id.login_phone)).setText(mobile);
        ((TextView) screen.findViewById(R.id.login_pawd)).setText(password);
        tap(screen.findViewById(R.id.login_login));
    }

    /** Logs the store of the member with this mobile in on the store login screen by phone and password (我要加盟); its store. */
    protected JsonObject logStoreIn(String mobile) {
        JsonObject member = server.store().member(mobile);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        storeLogin(login, mobile, member.get("password").getAsString());
        waitUntil("store's home started", () -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        return server.store().byId("stores", member.get("storeId").getAsInt());
    }

    static Object getStatic(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    protected static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
