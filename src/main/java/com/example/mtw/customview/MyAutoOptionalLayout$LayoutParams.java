package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * Only the (Context, AttributeSet) constructor sets mAutoLayoutInfo. Params built from a size or
 * copied from other params keep it null, so getAutoLayoutInfo returns null for them.
 */
public class MyAutoOptionalLayout$LayoutParams extends OptionalLayout$LayoutParams
        implements AutoLayoutHelper.AutoLayoutParams
{
    private AutoLayoutInfo mAutoLayoutInfo;

    public MyAutoOptionalLayout$LayoutParams(int width, int height)
    {
        super(width, height);
    }

    public MyAutoOptionalLayout$LayoutParams(Context c, AttributeSet attrs)
    {
        super(c, attrs);
        mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
    }

    public MyAutoOptionalLayout$LayoutParams(ViewGroup.LayoutParams source)
    {
        super(source);
    }

    public MyAutoOptionalLayout$LayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    @Override
    public AutoLayoutInfo getAutoLayoutInfo() {
        return mAutoLayoutInfo;
    }
}
