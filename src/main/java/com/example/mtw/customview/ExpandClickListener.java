/*
 * Click handler that toggles the text between its collapsed and full height: it rotates the arrow
 * and animates the height from its current value toward the target.
 */
package com.example.mtw.customview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class ExpandClickListener implements View.OnClickListener {
    final MoreTextView moreTextView;
    /**
     * Starts false, so the first click expands.
     */
    boolean isExpand;

    ExpandClickListener(MoreTextView moreTextView) {
        this.moreTextView = moreTextView;
    }

    @Override
    public void onClick(View v) {
        isExpand = !isExpand;
        // Clearing a running height animation first lets getHeight return where it stopped, so a
        // quick second click reverses from there.
        moreTextView.contentView.clearAnimation();
        final int deltaValue;
        final int startValue = moreTextView.contentView.getHeight();
        if (isExpand) {
            // Full height is line height times line count; with 40 px lines, 10 lines and 120 px
            // now, the delta is 280.
            deltaValue = moreTextView.contentView.getLineHeight()
                    * moreTextView.contentView.getLineCount() - startValue;
            RotateAnimation animation = new RotateAnimation(0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            // Fill-after keeps the arrow at its end angle.
            animation.setFillAfter(true);
            moreTextView.expandView.startAnimation(animation);
        } else {
            deltaValue = moreTextView.contentView.getLineHeight()
                    * moreTextView.maxLine - startValue;
            RotateAnimation animation = new RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            animation.setFillAfter(true);
            moreTextView.expandView.startAnimation(animation);
        }
        Animation animation = new HeightAnimation(this, startValue, deltaValue);
        animation.setDuration(350);
        moreTextView.contentView.startAnimation(animation);
    }
}
