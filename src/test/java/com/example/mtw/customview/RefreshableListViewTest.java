/*
 * Drives the pull-to-refresh list with synthetic touch sequences and clicks, counting the refresh
 * and load-more callbacks it fires. setUp gives the list a two-row adapter and the listener before
 * it is attached and laid out. Each test then reports an outcome through a notify call and checks
 * how the list's flags and hint change. Those notify calls are what end the refreshing and loading
 * states.
 */
package com.example.mtw.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshableListViewTest {

    private RefreshableListView list;
    private int refreshCalls;
    private int moreCalls;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RefreshableListView(activity, null);
        ArrayList<String> rows = new ArrayList<>();
        rows.add("a");
        rows.add("b");
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.setOnDataCallListener(new OnDataCallListener() {
            @Override
            public void onRefreshCall() {
                refreshCalls++;
            }

            @Override
            public void onGetMoreCall() {
                moreCalls++;
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down at y = 10, a move every 20 px up to 10 + distance, and an up there, then idles
     * the main looper so posted work runs. For 20 only one move (y = 30) is sent; for 600, thirty
     * moves end at y = 610. Event times grow with y, so they stay in order.
     */
    private void pull(int distance) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10 + 20; y <= 10 + distance; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingPastTheHeaderRefreshesAndAShortPullDoesNot() {
        // A 20 px pull stays short of the header, so no refresh is expected.
        pull(20);
        assertEquals(0, refreshCalls);

        pull(600);

        assertEquals(1, refreshCalls);
        // The list stays refreshing until notifyRefreshSuccess reports the load finished.
        assertEquals(true, list.getIsRefreshing());
        list.notifyRefreshSuccess();
        assertEquals(false, list.getIsRefreshing());
    }

    @Test
    public void loadMoreCallsOnceUntilTheLoadIsReportedFinished() {
        list.setLoadMoreEnable(true);
        TextView more = (TextView) list.findViewById(R.id.getmore_btn);

        // The second click comes while the first load is still pending, so the listener must be
        // called only once.
        more.performClick();
        more.performClick();
        assertEquals(1, moreCalls);

        list.notifyLoadMoreSuccess();
        more.performClick();

        assertEquals(2, moreCalls);
    }

    @Test
    public void emptyResultShowsTheEmptyHintAndAFailureTheErrorHint() {
        // With an empty adapter, a success report finds zero rows and shows the empty hint; an
        // error report then replaces it with the failure hint.
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<String>()));
        TextView hint = (TextView) list.findViewById(R.id.hint);

        list.notifyRefreshSuccess();
        assertEquals("暂时没有相关内容", hint.getText().toString());

        list.notifyDataGetError();
        assertEquals("数据获取失败\n请检查网络连接后下滑重试", hint.getText().toString());
    }
}
