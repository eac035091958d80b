/*
 * Draws a sliding on/off switch and moves it by touch or by setChecked. onTouchEvent either drags
 * the thumb or posts a task that settles the state, while setChecked starts a slide.
 * mThumbPosition is what onDraw paints, mAnimationTarget is the end it heads for, and mAnimating
 * marks a slide in flight so only one is scheduled.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.example.mtw.R;

/**
 * On/off switch: a tap toggles it, a drag moves the thumb and the release side decides. The thumb
 * then slides to its end, one step per frame (CheckSwitchAnimTask).
 */
public class CheckSwitchButton extends CompoundButton {

    /** Share of the track the thumb travels per frame. */
    private static final float ANIMATION_STEP = 0.2f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private final int mTouchSlop;

    /** 0 is the left end (off), 1 the right end (on). */
    float mThumbPosition;
    /**
     * Always 0 or 1; it is updated even mid-slide, so a running slide turns to the new end.
     */
    private float mAnimationTarget;
    boolean mAnimating;

    private float mDownX;
    private boolean mDragging;

    public CheckSwitchButton(Context context) {
        this(context, null);
    }

    public CheckSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
        // The state set while inflating is shown at once, without sliding.
        mThumbPosition = isChecked() ? 1 : 0;
        mAnimationTarget = mThumbPosition;
        mAnimating = false;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        startAnimation(checked ? 1 : 0);
    }

    private void startAnimation(float target) {
        mAnimationTarget = target;
        // Already sliding or already at the target: no new frame is requested.
        if (mAnimating || mThumbPosition == target) {
            return;
        }
        mAnimating = true;
        ShadowDrawable.requestAnimationFrame(new CheckSwitchAnimTask(this));
    }

    /** One frame of the slide towards the target end. */
    void doAnimation() {
        if (mThumbPosition < mAnimationTarget) {
            // min and max land exactly on the target, which ends the slide; from 0 to 1 the thumb
            // takes five steps: 0.2, 0.4, 0.6, 0.8, 1.
            mThumbPosition = Math.min(mAnimationTarget, mThumbPosition + ANIMATION_STEP);
        } else {
            mThumbPosition = Math.max(mAnimationTarget, mThumbPosition - ANIMATION_STEP);
        }
        if (mThumbPosition == mAnimationTarget) {
            mAnimating = false;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDragging = false;
                if (getParent() != null) {
                    // Stops scrolling parents from taking over a sideways drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A drag stops any slide; the release then settles from the dragged spot.
                    mAnimating = false;
                    // The thumb centre runs from h/2 to w - h/2, so it travels w - h; the floor of
                    // 1 avoids dividing by zero.
                    float travel = Math.max(1, getWidth() - getHeight());
                    // E.g. w 156, h 84: x 78 gives (78 - 42) / 72 = 0.5, clamped to 0..1.
                    mThumbPosition = Math.max(0, Math.min(1, (x - getHeight() / 2f) / travel));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A release at 0.5 or more means on; posting runs it after this event is
                    // handled.
                    post(new CheckedRunnable(this, mThumbPosition >= 0.5f));
                } else {
                    post(new CheckSwitchClickTask(this));
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Slides back to the end of the current checked state.
                startAnimation(isChecked() ? 1 : 0);
                break;
            default:
                break;
        }
        // Consumed while enabled; super.onTouchEvent is never called here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 52 by 28 dp by default, 156 by 84 px at density 3; resolveSize honours exact and at-most
        // parent specs.
        int width = resolveSize((int) (52 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float radius = h / 2f;
        mTrack.set(0, 0, w, h);
        mPaint.setColor(getResources().getColor(mThumbPosition >= 0.5f
                ? R.color.colorPrimary : R.color.customview_line));
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        mPaint.setColor(getResources().getColor(R.color.customview_dialog_bg));
        // The centre goes from radius to w - radius; radius - 2 leaves a thin ring of track around
        // the thumb.
        float cx = radius + mThumbPosition * (w - h);
        canvas.drawCircle(cx, radius, radius - 2, mPaint);
    }
}
