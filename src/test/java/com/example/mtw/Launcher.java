package com.example.mtw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mtw.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The start command (not one of the tests): mvn -q test -Dtest=Launcher
 * Starts the server stand-in, opens the app's launcher activity and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen, so that the whole home page prints
public class Launcher {
    @Test
    public void launch() throws Exception {
        // Started before the activity is built, so the screen's first requests made during setup
        // have something to answer them.
        ShopServer server = ShopServer.start();
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            // The intent is the one the manifest marks as the launcher. Its component's class name
            // is loaded by reflection, so the launched activity is never named here.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup() drives the activity through create, start and resume, so its views exist
            // before the looper is pumped.
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
            // The loop runs on wall-clock time, not looper time. Each pass waits up to 50 ms for
            // work posted from background threads and then runs everything due, so replies that
            // arrive late are still shown before the dump.
            long end = System.currentTimeMillis() + 3000; // let the screen's requests answer
            while (System.currentTimeMillis() < end) {
                main.poll(50);
                main.idle();
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
            dump(activity.getWindow().getDecorView(), 0);
        } finally {
            server.stop();
        }
    }

    private static void dump(View v, int depth) {
        // A hidden view or one with no on-screen area is skipped together with its whole subtree.
        // Because of the tall screen qualifier, content below the fold still counts as visible.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println("  ".repeat(depth) + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level adds two spaces: the decor view prints at depth 0, its children with two
            // spaces, their children with four.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
