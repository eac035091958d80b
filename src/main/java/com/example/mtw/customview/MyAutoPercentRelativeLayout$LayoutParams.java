package com.example.mtw.customview;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * mAutoLayoutInfo is set only by the XML constructor. The size and copy constructors leave it
 * null, and getAutoLayoutInfo then returns null.
 */
public class MyAutoPercentRelativeLayout$LayoutParams extends PercentRelativeLayout.LayoutParams
        implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo mAutoLayoutInfo;

        public MyAutoPercentRelativeLayout$LayoutParams(int width, int height) {
            super(width, height);
        }

        public MyAutoPercentRelativeLayout$LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        public MyAutoPercentRelativeLayout$LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public MyAutoPercentRelativeLayout$LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }


        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }
    }
