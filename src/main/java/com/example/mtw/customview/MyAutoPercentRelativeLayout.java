package com.example.mtw.customview;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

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
        // Returning the subclass keeps the percent attributes that
        // PercentRelativeLayout.LayoutParams reads and adds the auto layout info from the same XML
        // attributes.
        return new MyAutoPercentRelativeLayout$LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview. Otherwise it runs before super.onMeasure, which
        // applies the percent sizes.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
