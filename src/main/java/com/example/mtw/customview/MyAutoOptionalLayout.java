/*
 * Gives OptionalLayout's children AutoLayoutHelper support. Children declared in XML get this
 * class's LayoutParams, which hold AutoLayoutInfo parsed from their attributes. Before each
 * measure pass, the helper adjusts the children from that info, and then OptionalLayout does its
 * own measuring, including any aspect-ratio handling.
 */
package com.example.mtw.customview;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class MyAutoOptionalLayout extends OptionalLayout
{
   private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public MyAutoOptionalLayout(Context context)
    {
        super(context);
    }

    public MyAutoOptionalLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyAutoOptionalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper is skipped in the layout editor preview, so children keep their XML sizes
        // there.
        if (!isInEditMode()){
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends OptionalLayout.LayoutParams
            implements AutoLayoutHelper.AutoLayoutParams
    {
        private AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(int width, int height)
        {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
            // Only this XML constructor fills mAutoLayoutInfo. Params built in code or copied from
            // other params keep null, so getAutoLayoutInfo returns null for them.
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source)
        {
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
