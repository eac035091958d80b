/*
 * Exercises several custom views inside a FrameLayout set as the content of a freshly built
 * activity: the sex checker's switch, the sliding check switch, the drag grid and the aspect-ratio
 * layout. Touches are single MotionEvents dispatched straight to a view. idle advances the main
 * looper's clock so that layout, long-press timers and animations run. Each test idles after
 * adding its view, so widths and heights are laid out before touch coordinates are derived from
 * them.
 */
package com.example.mtw.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.example.mtw.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sexSwitchGivesOneForMaleZeroForFemaleAndMinusOneForNone() {
        PersonSexChecker checker = new PersonSexChecker(activity);
        root.addView(checker);
        idle(0);
        View sw = checker.findViewById(R.id.person_sex_check_switch);
        Bitmap canvasBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

        // Nothing has been touched yet, so drawing alone must leave the checker at -1.
        sw.draw(new Canvas(canvasBitmap));
        assertEquals(-1, checker.getSexCheck());

        // A down near the left edge and an up near the right edge selects male (1).
        touch(sw, MotionEvent.ACTION_DOWN, 5, 5);
        touch(sw, MotionEvent.ACTION_UP, sw.getWidth() - 5, 5);
        assertEquals(1, checker.getSexCheck());

        // A down and up at the same left spot is expected to switch to female (0).
        touch(sw, MotionEvent.ACTION_DOWN, 5, 5);
        touch(sw, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(0, checker.getSexCheck());
    }

    @Test
    public void switchReleasedPastTheMiddleTurnsOnAndSlidesToTheEnd() {
        CheckSwitchButton button = new CheckSwitchButton(activity);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        idle(0);
        int w = button.getWidth();
        int h = button.getHeight();

        // The thumb starts half a height in, and the move carries it 60% of the travel w - h. For
        // w = 100 and h = 40 that is 20 + 36 = 56, past the midpoint. On release the switch should
        // check itself and start animating to the end.
        touch(button, MotionEvent.ACTION_DOWN, h / 2f, h / 2f);
        touch(button, MotionEvent.ACTION_MOVE, h / 2f + (w - h) * 0.6f, h / 2f);
        touch(button, MotionEvent.ACTION_UP, h / 2f + (w - h) * 0.6f, h / 2f);
        idle(0);
        assertTrue(button.isChecked());
        assertTrue(button.mAnimating);

        // After 500 ms the animation has settled with the thumb at position 1, the far end.
        idle(500);
        assertEquals(1f, button.mThumbPosition, 0f);
        assertFalse(button.mAnimating);
    }

    @Test
    public void draggingAGridItemOntoAnotherSlotReportsTheMove() {
        DragGridView grid = new DragGridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("A", "B", "C", "D"))));
        // Holds from and to as reported by the change listener; -1 means no move was reported.
        final int[] change = {-1, -1};
        grid.setOnChangeListener((from, to) -> {
            change[0] = from;
            change[1] = to;
        });
        root.addView(grid, new FrameLayout.LayoutParams(400, 300));
        idle(0);
        View first = grid.getChildAt(0);
        View last = grid.getChildAt(3);
        float y = first.getHeight() / 2f;

        // Holding still for a second is a long press. It lifts the first item for dragging and
        // hides its cell.
        touch(grid, MotionEvent.ACTION_DOWN, first.getLeft() + 10, y);
        idle(1000);
        assertEquals(View.INVISIBLE, first.getVisibility());
        // With four columns, items 0 and 3 share a row, so the same y reaches the last cell.
        touch(grid, MotionEvent.ACTION_MOVE, last.getLeft() + 10, y);
        touch(grid, MotionEvent.ACTION_UP, last.getLeft() + 10, y);

        assertEquals(0, change[0]);
        assertEquals(3, change[1]);
        // Dropping on item 3 reports 0 to 3 and shows the hidden cell again.
        assertEquals(View.VISIBLE, first.getVisibility());
    }

    @Test
    public void optionalLayoutHeightFollowsWidthByItsAspectRatio() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatio, "0.5")
                .build();
        OptionalLayout layout = new OptionalLayout(activity, attrs);

        // Width is exact and height unspecified, so only the ratio sets the height: 300 × 0.5 =
        // 150.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(150, layout.getMeasuredHeight());
    }
}
