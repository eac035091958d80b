package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * mAutoLayoutInfo is filled only when the params are built from XML attributes. The size and copy
 * constructors leave it null, and getAutoLayoutInfo returns it as is.
 */
public class OptionalLayout$LayoutParams extends FrameLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo mAutoLayoutInfo;

        public OptionalLayout$LayoutParams(int width, int height) {
            super(width, height);
        }

        public OptionalLayout$LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        public OptionalLayout$LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public OptionalLayout$LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }
    }
