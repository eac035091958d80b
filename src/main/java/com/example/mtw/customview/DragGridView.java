package com.example.mtw.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * Grid whose items are reordered by dragging: a long press lifts the item (DragStartTask), its
 * image follows the finger, the grid scrolls near its edges (DragScrollTask), and on release the
 * OnChangeListener gets the start position and the position the item was dropped on.
 */
public class DragGridView extends GridView {

    Handler mHandler = new Handler();
    Runnable mScrollRunnable = new DragScrollTask(this);
    private final Runnable mLongClickRunnable = new DragStartTask(this);
    private OnChangeListener onChangeListener;

    int mDownX;
    int mDownY;
    int moveX;
    int moveY;
    /** Below this y the grid scrolls down, above mDownScrollBorder it scrolls up. */
    int mUpScrollBorder;
    int mDownScrollBorder;

    boolean isDrag = false;
    View mStartDragItemView;
    Bitmap mDragBitmap;

    private int mStartPosition = INVALID_POSITION;
    private int mDragPosition = INVALID_POSITION;
    /** Press point inside the pressed item, so the image keeps its place under the finger. */
    private int mPointToItemLeft;
    private int mPointToItemTop;
    private Bitmap mDragImage;
    private int mDragImageLeft;
    private int mDragImageTop;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Drops a pending long press and the edge scrolling, e.g. when the page around the grid
     * scrolls.
     */
    public void removeCallbacks() {
        mHandler.removeCallbacks(mLongClickRunnable);
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                moveX = mDownX;
                moveY = mDownY;
                mStartPosition = pointToPosition(mDownX, mDownY);
                if (mStartPosition == INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }
                mDragPosition = mStartPosition;
                mStartDragItemView = getChildAt(mStartPosition - getFirstVisiblePosition());
                mPointToItemLeft = mDownX - mStartDragItemView.getLeft();
                mPointToItemTop = mDownY - mStartDragItemView.getTop();
                mDownScrollBorder = getHeight() / 4;
                mUpScrollBorder = getHeight() * 3 / 4;
                mDragBitmap = Bitmap.createBitmap(Math.max(1, mStartDragItemView.getWidth()),
                        Math.max(1, mStartDragItemView.getHeight()), Bitmap.Config.ARGB_8888);
                mStartDragItemView.draw(new Canvas(mDragBitmap));
                mHandler.postDelayed(mLongClickRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the pressed item before the long press fires cancels the drag.
                if (!isDrag && mStartDragItemView != null
                        && !isTouchInItem(mStartDragItemView, (int) ev.getX(), (int) ev.getY())) {
                    mHandler.removeCallbacks(mLongClickRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(mLongClickRunnable);
                mHandler.removeCallbacks(mScrollRunnable);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Once an item is lifted, the grid takes the touch from the pressed cell, which is clickable. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isDrag || super.onInterceptTouchEvent(ev);
    }

    private static boolean isTouchInItem(View item, int x, int y) {
        return x >= item.getLeft() && x <= item.getRight() && y >= item.getTop() && y <= item.getBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isDrag && mDragImage != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    moveX = (int) ev.getX();
                    moveY = (int) ev.getY();
                    onDragItem(moveX, moveY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onStopDrag();
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the lifted item's image at the press point. */
    void createDragImage(Bitmap bitmap, int downX, int downY) {
        mDragImage = bitmap;
        mDragImageLeft = downX - mPointToItemLeft;
        mDragImageTop = downY - mPointToItemTop;
        invalidate();
    }

    private void onDragItem(int x, int y) {
        mDragImageLeft = x - mPointToItemLeft;
        mDragImageTop = y - mPointToItemTop;
        invalidate();
        mHandler.post(mScrollRunnable);
    }

    /** The item now sits over the slot under (moveX, moveY), if that is a slot. */
    void onSwapItem(int moveX, int moveY) {
        int position = pointToPosition(moveX, moveY);
        if (position != INVALID_POSITION) {
            mDragPosition = position;
        }
    }

    private void onStopDrag() {
        mHandler.removeCallbacks(mScrollRunnable);
        onSwapItem(moveX, moveY);
        isDrag = false;
        mDragImage = null;
        mStartDragItemView.setVisibility(View.VISIBLE);
        mStartDragItemView.setClickable(true);
        invalidate();
        if (onChangeListener != null && mDragPosition != mStartPosition) {
            onChangeListener.onChange(mStartPosition, mDragPosition);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isDrag && mDragImage != null) {
            canvas.drawBitmap(mDragImage, mDragImageLeft, mDragImageTop, null);
        }
    }
}
