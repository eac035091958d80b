/*
 * Drives the help-centre video list, the complaints page and the service-feedback form with
 * Robolectric, and checks each screen against the rows held in the test server's store. The list
 * helpers strip any header wrapper that a ListView adds, so positions count only data rows. They
 * read one text view from each row by building that row fresh from the adapter. serverFeedback
 * rebuilds the expected order straight from the store. pullDown fakes a drag gesture to reach the
 * refresh path. Every network answer is awaited with waitUntil before any assertion runs.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.mtw.activity.ComplainSumbit_Activity;
import com.example.mtw.activity.Complain_Activity;
import com.example.mtw.activity.HelpPlaying_Activity;
import com.example.mtw.activity.Helper_Activity;
import com.example.mtw.activity.person.Fankui_Activity;
import com.example.mtw.activity.person.Fankui_Result_Activity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help centre and feedback, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountFeedbackTest extends WithAccountScreens {

    /**
     * A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter, whose
     * positions include those views. Returning the wrapped adapter makes position 0 the first data
     * row, which matters for the pull-to-refresh list and its header.
     */
    private static Adapter adapter(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row from its current data, so the
        // result does not depend on what is laid out on screen.
        return adapter(list).getView(position, null, list);
    }

    private static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // An empty adapter gives an empty list; otherwise the texts come back in adapter order.
        for (int i = 0; i < adapter(list).getCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    @Test
    public void helpCentreListsTheServersVideosAndPlaysOne() {
        Helper_Activity help = menu(mineLoggedIn("13800000001", "123456"), 13, Helper_Activity.class);
        ListView list = (ListView) help.findViewById(R.id.lv_helper);
        waitUntil("videos", () -> adapter(list).getCount() > 0);
        List<String> titles = new ArrayList<>();
        // The expected titles keep the store's own order, so the screen must show the videos
        // unsorted and unfiltered.
        for (JsonObject v : server.store().table("helpVideos")) titles.add(v.get("title").getAsString());
        assertEquals(titles, rows(list, R.id.tv_question));

        // Position 1 is the second video; its play view sits inside the row built by the adapter.
        row(list, 1).findViewById(R.id.fl_playing).performClick();
        HelpPlaying_Activity play = next(help, HelpPlaying_Activity.class);
        WebView page = (WebView) play.findViewById(R.id.webView_help);
        assertEquals("http://v.mall.example/help/2.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The contents of member 1's feedback on the server, newest first. */
    private List<String> serverFeedback() {
        // The rows are copied into a new list so that sorting in place leaves the list returned by
        // the store untouched.
        List<JsonObject> rows = new ArrayList<>(server.store().where("feedbacks", "memberId", 1));
        // Dates are compared as strings in descending order, which gives newest first only while
        // every stored date uses one fixed-width format.
        rows.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        List<String> out = new ArrayList<>();
        for (JsonObject f : rows) out.add(f.get("content").getAsString());
        return out;
    }

    /** Goes back to the top of the list, pulls it down past its header and lets go. */
    private static void pullDown(ListView list) {
        // The refresh gesture has to start from the top of the list, so the list is first moved to
        // row 0 and laid out.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the top out
        // Every event shares t as its down time and carries a later event time, so the sequence
        // reads as one continuous drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The moves go in 20-pixel steps from y=30 to y=610, 30 events in all, which drags 600
        // pixels below the down point at y=10.
        for (int y = 30; y <= 610; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The release comes at the last move position; the idle that follows runs whatever the
        // list posts on release, which is the reload.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 610, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void complaintsPageSubmitRefreshAndDelete() {
        Complain_Activity complain = menu(mineLoggedIn("13800000001", "123456"), 12, Complain_Activity.class);
        ListView list = (ListView) complain.findViewById(R.id.lv_complain);
        // The first page holds five rows, which must be the five newest on the server. Scrolling
        // to the end loads the rest, and the whole list must then match every server row.
        waitUntil("first page", () -> adapter(list).getCount() > 0);
        List<String> all = serverFeedback();
        assertEquals(all.subList(0, 5), rows(list, R.id.tv_complain_question));
        scrollToEnd(list); // at the end the list loads more
        waitUntil("second page", () -> adapter(list).getCount() > 5);
        assertEquals(all, rows(list, R.id.tv_complain_question));

        click(complain, R.id.tv_complain_to);
        ComplainSumbit_Activity submit = next(complain, ComplainSumbit_Activity.class);
        click(submit, R.id.rb_jianyi);
        // A submit with a type chosen but no text is refused on the spot, so the toast is checked
        // without waiting.
        click(submit, R.id.tv_submit);
        assertEquals("投诉内容不能为空哟", lastToast());
        type(submit, R.id.et_neirong, "希望能按日期筛选订单");
        click(submit, R.id.tv_submit);
        // The submit screen counts as finished once tv_homepager is present in its view tree.
        waitUntil("sent", () -> submit.findViewById(R.id.tv_homepager) != null);
        assertEquals("希望能按日期筛选订单", serverFeedback().get(0));
        // Choosing rb_jianyi stores type 3 on the new feedback row.
        assertEquals(3, server.store().where("feedbacks", "content", "希望能按日期筛选订单").get(0).get("type").getAsInt());

        pullDown(list);
        // After the pull-down the new complaint must head the list.
        waitUntil("refreshed", () -> "希望能按日期筛选订单".equals(text(row(list, 0), R.id.tv_complain_question)));
        // After the refresh, position 1 holds the newest original complaint, all.get(0), so that
        // row is the one deleted here.
        row(list, 1).findViewById(R.id.tv_complain_delete).performClick();
        waitUntil("deleted", () -> "删除成功".equals(lastToast()));
        // The new complaint stays first and all.get(0) is gone, so server positions 1 to 5 must
        // now equal original rows 1 to 5.
        assertEquals(all.subList(1, 6), serverFeedback().subList(1, 6));
        // A delete reloads the first page, so the list again shows the five newest server rows.
        waitUntil("list reloaded", () -> rows(list, R.id.tv_complain_question).equals(serverFeedback().subList(0, 5)));
    }

    @Test
    public void serviceFeedbackSendsTheChosenServerTypeAndShowsTheResult() {
        // This test builds Fankui_Activity directly, with member 2's login already saved, instead
        // of going through the mine tab.
        saveLogin("13800000002", "222222", true);
        Fankui_Activity fankui = Robolectric.buildActivity(Fankui_Activity.class).setup().get();
        Spinner types = (Spinner) fankui.findViewById(R.id.spinner_fankui_type);
        // The feedback types arrive from the server, so the test waits until the spinner has five
        // entries.
        waitUntil("types", () -> types.getAdapter().getCount() == 5);
        assertEquals("建议", types.getAdapter().getItem(2));
        click(fankui, R.id.btn_submitFankui);
        assertEquals("反馈信息不能为空", lastToast());

        // Idling after setSelection lets the spinner deliver its selection before the form is
        // sent. The saved row then proves that spinner position 2 maps to server type 3.
        types.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        type(fankui, R.id.et_fankuiMessage, "客服回复太慢");
        click(fankui, R.id.btn_submitFankui);
        next(fankui, Fankui_Result_Activity.class);
        JsonObject row = server.store().where("feedbacks", "content", "客服回复太慢").get(0);
        assertEquals(2, row.get("memberId").getAsInt());
        assertEquals(3, row.get("type").getAsInt());
    }
}
