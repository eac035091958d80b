/*
 * A PercentRelativeLayout whose XML children also carry AutoLayoutHelper info.
 * generateLayoutParams builds the nested LayoutParams, so each inflated child holds both the
 * percent attributes parsed by the parent class and the AutoLayoutInfo read here. onMeasure lets
 * the helper adjust the children before PercentRelativeLayout measures them.
 */
package com.example.mtw.customview;
import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class MyAutoPercentRelativeLayout extends PercentRelativeLayout {
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public MyAutoPercentRelativeLayout(Context context) {
        super(context);
    }

    public MyAutoPercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAutoPercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public PercentRelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the layout editor preview, adjustment is skipped and children are measured as
        // declared.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends PercentRelativeLayout.LayoutParams
            implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Parsed only when the params are inflated from XML; the other constructors leave it
            // null, and getAutoLayoutInfo then returns null.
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
