/*
 * Tests the app's dialogs on a bare activity. The waiting-dialog test runs a local HTTP server
 * whose handler blocks until released. That keeps a Volley request in flight, so it can be
 * cancelled by dismissing the dialog and then checked never to deliver. The time-picker tests pass
 * a callback that captures a clone of the posted Calendar and its tag. The rest check three
 * things: the button dialogs dismiss and run the clicked side, the message area hides once
 * emptied, and the download dialog closes at 100.
 */
package com.example.mtw.customview.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.mtw.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void waitingDialogQueuesItsRequestAndDismissCancelsIt() throws Exception {
        final CountDownLatch arrived = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler signals arrival, then holds its reply for up to 10 s until released. The
        // request is therefore still open when the dialog is dismissed.
        server.createContext("/slow", exchange -> {
            arrived.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] body = "late".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            final AtomicReference<String> delivered = new AtomicReference<>();
            // Both the response and error listeners write to delivered, so a null at the end
            // proves neither reached the main thread.
            Request request = new StringRequest(Request.Method.GET,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/slow",
                    (tag, response) -> delivered.set(response), error -> delivered.set("error"));
            // Showing the dialog is expected to send the request it was given; the latch wait
            // proves the request reached the server.
            WaitingDialog dialog = new WaitingDialog(activity).setRequest(request);
            dialog.show();
            assertTrue("request was not sent", arrived.await(10, TimeUnit.SECONDS));

            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(request.isCanceled());

            release.countDown();
            // For 1.5 s the test alternates real sleeps with idling the main looper. This gives
            // the network thread time to finish and any delivery posted back time to run.
            long deadline = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            assertNull(delivered.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void timePickerSubmitsTheTimeGivenToSetTime() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar start = Calendar.getInstance();
        start.set(year, Calendar.MARCH, 3, 10, 20, 0);
        Calendar end = Calendar.getInstance();
        // The end time carries 30 seconds, but the posted time is expected to have 0.
        end.set(year, Calendar.JUNE, 15, 18, 45, 30);
        final Calendar[] posted = new Calendar[1];
        final Object[] postedTag = new Object[1];
        // Cloning keeps the captured value fixed even if the same Calendar object is changed
        // later.
        TimePickerDialog dialog = new TimePickerDialog(activity, start, (date, tag) -> {
            posted[0] = (Calendar) date.clone();
            postedTag[0] = tag;
        });

        // setTime replaces the start time and sets the tag the callback receives; submitting posts
        // both and closes the dialog.
        dialog.setTime(end, "end").show();
        dialog.findViewById(R.id.btnSubmit).performClick();

        assertEquals("end", postedTag[0]);
        assertEquals(Calendar.JUNE, posted[0].get(Calendar.MONTH));
        assertEquals(15, posted[0].get(Calendar.DAY_OF_MONTH));
        assertEquals(18, posted[0].get(Calendar.HOUR_OF_DAY));
        assertEquals(45, posted[0].get(Calendar.MINUTE));
        assertEquals(0, posted[0].get(Calendar.SECOND));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timePickerKeepsTheDayInsideAShorterMonth() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar jan31 = Calendar.getInstance();
        // January 31 is chosen so that moving to February forces the day down.
        jan31.set(year, Calendar.JANUARY, 31, 9, 0, 0);
        final Calendar[] posted = new Calendar[1];
        TimePickerDialog dialog = new TimePickerDialog(activity, jan31,
                (date, tag) -> posted[0] = (Calendar) date.clone());

        WheelView month = (WheelView) dialog.findViewById(R.id.wv_option2);
        // setCurrentItem only moves the wheel, so the listener is called by hand with index 1
        // (February) to update the dialog's date.
        month.setCurrentItem(1);
        new WheelItemSelectedListener(dialog, month, Calendar.MONTH).onItemSelected(1);
        dialog.findViewById(R.id.btnSubmit).performClick();

        Calendar feb = Calendar.getInstance();
        feb.set(year, Calendar.FEBRUARY, 1);
        assertEquals(Calendar.FEBRUARY, posted[0].get(Calendar.MONTH));
        // getActualMaximum yields 28 or 29 depending on the year. Both the posted day and the day
        // wheel's item count must equal it.
        assertEquals(feb.getActualMaximum(Calendar.DAY_OF_MONTH), posted[0].get(Calendar.DAY_OF_MONTH));
        WheelView day = (WheelView) dialog.findViewById(R.id.wv_option3);
        assertEquals(feb.getActualMaximum(Calendar.DAY_OF_MONTH), day.getAdapter().getItemsCount());
    }

    @Test
    public void doubleButtonDialogDismissesAndCallsTheClickedSide() {
        final StringBuilder calls = new StringBuilder();
        // Each listener appends its side's name, so the builder's content shows which side ran and
        // how often.
        DoubleButtonDialog dialog = new DoubleButtonDialog(activity, 0)
                .setHint("删除吗")
                .setOnPositiveClickListener(() -> calls.append("positive"))
                .setOnNegativeClickListener(() -> calls.append("negative"));
        dialog.show();

        dialog.findViewById(R.id.negative_btn).performClick();

        assertEquals("negative", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleButtonDialogShowsAddedViewsUntilCleared() {
        SingleButtonDialog dialog = new SingleButtonDialog(activity);
        View added = new View(activity);
        // The dialog is never shown; its views already exist after construction.
        View area = dialog.findViewById(R.id.add_view);

        // Adding a view reveals the message area. Clearing the children hides both the area and
        // add_view_btm_line.
        dialog.addMessagerView(added);
        assertEquals(View.VISIBLE, area.getVisibility());
        dialog.clearAllChildren();

        assertEquals(View.GONE, area.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.add_view_btm_line).getVisibility());
    }

    @Test
    public void downloadDialogClosesAtFullProgress() {
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.show();

        // 99 keeps the dialog open; only 100 closes it.
        dialog.setProgress(99);
        assertTrue(dialog.isShowing());
        dialog.setProgress(100);

        assertFalse(dialog.isShowing());
    }
}
