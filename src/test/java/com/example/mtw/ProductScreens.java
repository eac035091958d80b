package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the product screens' tests share: starting screens as the app does, reading what they show. */
abstract class ProductScreens extends WithShopServer {

    static MainActivity startMain(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type > 0) intent.putExtra("type", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The screen the activity started last, checked to be of the given class. */
    static Intent started(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen an intent names, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Adapter adapter(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** A list's row as the list shows it (bound by the app's adapter). */
    static View row(AdapterView<?> list, int position) {
        return adapter(list).getView(position, null, list);
    }

    /** The texts a list's rows show in the view with the given id. */
    static List<String> rows(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter(list).getCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    /** Lets time pass on the main looper (timers tick, fast-click guards open). */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    JsonObject product(int id) {
        return server.store().byId("products", id);
    }

    String title(int id) {
        return product(id).get("title").getAsString();
    }
}
