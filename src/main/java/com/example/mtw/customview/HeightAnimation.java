/*
 * Animation that resizes the text view each frame, linearly from startValue by deltaValue scaled
 * by the interpolated time.
 */
package com.example.mtw.customview;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class HeightAnimation extends Animation {
    final ExpandClickListener clickListener;
    final int startValue;
    final int deltaValue;

    HeightAnimation(ExpandClickListener expandClickListener, int startValue, int deltaValue) {
        this.clickListener = expandClickListener;
        this.startValue = startValue;
        this.deltaValue = deltaValue;
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation transformation) {
        // 计算新的高度值H，设置到contentView上去
        clickListener.moreTextView.contentView.setHeight((int) (startValue + deltaValue * interpolatedTime));
    }
}
