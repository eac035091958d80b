/*
 * A FrameLayout that can force its size to a fixed height-to-width ratio read from XML attributes.
 * It also lets AutoLayoutHelper adjust its children on each measure. Only the two-argument
 * constructor reads the attributes. The other constructors leave aspectRatio at 0, which turns the
 * ratio off, so FrameLayout measures normally.
 */
package com.example.mtw.customview;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.mtw.FrameLayoutStyleable;
import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class OptionalLayout extends FrameLayout {
    public static final float DEFAULT_ASPECT_RATIO = 0;
    public static final int DEFAULT_DESIGN_BY = 0;
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);
    float aspectRatio;
    int designBy;

    public OptionalLayout(Context context) {
        super(context);
    }

    public OptionalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                FrameLayoutStyleable.FreeFrameLayout);

        // The first styleable entry is the ratio; when it is absent, DEFAULT_ASPECT_RATIO of 0
        // disables ratio sizing.
        aspectRatio = a.getFloat(0,
                DEFAULT_ASPECT_RATIO);

        designBy = a.getInt(1,
                DEFAULT_DESIGN_BY);

        // The TypedArray goes back to the pool once both values are read.
        a.recycle();
    }

    public OptionalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Work out width/height of this view
        if (aspectRatio != 0.0) {
            // With a minimum of 0, getDefaultSize returns the spec's size for EXACTLY or AT_MOST
            // and 0 for UNSPECIFIED.
            int width = getDefaultSize(0, widthSpec);
            int height = getDefaultSize(0, heightSpec);
            // FrameLayout's onMeasure below sets the final size from the rewritten specs. If
            // designBy is neither 0 nor 1, the specs stay unchanged.
            setMeasuredDimension(width, height);

            // designBy 0: height follows width; designBy 1: width follows height
            if (designBy==0) {
                // The ratio is height divided by width: a width of 300 with a ratio of 0.5 gives
                // an exact height of 150.
                widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(
                        (int) (width * aspectRatio), MeasureSpec.EXACTLY);
            } else if (designBy==1) {
                // The width is derived from the height: a height of 200 with a ratio of 0.5 gives
                // an exact width of 400. The cast truncates toward zero.
                widthSpec = MeasureSpec.makeMeasureSpec((int) (height * 1.0f / aspectRatio), MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        if (!isInEditMode()) {
            // Children are adjusted before FrameLayout measures them with the possibly rewritten
            // specs.
            mHelper.adjustChildren();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Inflated children get this type so AutoLayoutHelper can read their AutoLayoutInfo. Only the
     * XML constructor sets that info.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }
    }
}
