// Stand-in for the Android-PickerView library, modified fork (com.bigkoo.pickerview): small working replacement written from the app's calls.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel: the current item sits in the centre row (label after it), neighbours above and
 * below. Dragging or flinging moves the current item, tapping a row selects it; when the touch ends on
 * a new item the listener gets onItemSelected(index). setCurrentItem does not call the listener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int current;
    private boolean cyclic = true;
    private String label;
    private float textSize;
    private float labelTextSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float offset;
    private float lastY;
    private float downY;
    private int downIndex;
    private VelocityTracker tracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        textSize = 16 * sp;
        labelTextSize = 12 * sp;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        current = index;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int n = count();
        return n == 0 ? 0 : Math.max(0, Math.min(current, n - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextSize(float sp) {
        textSize = sp * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setLabelTextSize(float sp) {
        labelTextSize = sp * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * 2;
    }

    private boolean canStep(int delta) {
        int target = getCurrentItem() + delta;
        return count() > 0 && (cyclic || (target >= 0 && target < count()));
    }

    private void step(int delta) {
        int n = count();
        if (n == 0) {
            return;
        }
        int target = getCurrentItem() + delta;
        current = cyclic ? ((target % n) + n) % n : Math.max(0, Math.min(target, n - 1));
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item instanceof f ? ((f) item).Value() : String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastY = downY = y;
                downIndex = getCurrentItem();
                tracker = VelocityTracker.obtain();
                tracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracker != null) {
                    tracker.addMovement(event);
                }
                offset += y - lastY;
                lastY = y;
                float h = itemHeight();
                while (offset > h / 2 && canStep(-1)) {
                    step(-1);
                    offset -= h;
                }
                while (offset < -h / 2 && canStep(1)) {
                    step(1);
                    offset += h;
                }
                if ((offset > 0 && !canStep(-1)) || (offset < 0 && !canStep(1))) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracker != null) {
                    tracker.addMovement(event);
                    tracker.computeCurrentVelocity(1000);
                    float velocity = tracker.getYVelocity();
                    tracker.recycle();
                    tracker = null;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (Math.abs(y - downY) < touchSlop) {
                            step(Math.round((y - getHeight() / 2f) / itemHeight()));
                        } else {
                            step(Math.round(-velocity * 0.2f / itemHeight()));
                        }
                    }
                }
                offset = 0;
                invalidate();
                if (getCurrentItem() != downIndex && listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paint.measureText(text(i)));
        }
        paint.setTextSize(labelTextSize);
        float labelWidth = label == null ? 0 : paint.measureText(label) + textSize / 4;
        int width = (int) (widest + 2 * labelWidth + 2 * textSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        int n = count();
        for (int i = -VISIBLE_ITEMS / 2 - 1; n > 0 && i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = getCurrentItem() + i;
            if (cyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float baseline = cy + i * h + offset + textSize / 3;
            String s = text(index);
            paint.setTextSize(textSize);
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            float textWidth = paint.measureText(s);
            canvas.drawText(s, cx - textWidth / 2, baseline, paint);
            if (i == 0 && label != null) {
                paint.setTextSize(labelTextSize);
                canvas.drawText(label, cx + textWidth / 2 + textSize / 4, baseline, paint);
            }
        }
    }
}
