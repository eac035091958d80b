package com.example.mtw.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton that keeps a left compound drawable and its text centred together. The caller sets
 * gravity START while the drawable is on (the pair is then shifted to the middle here) and CENTER
 * when there is none.
 */
public class MDMRadioButton extends RadioButton {

    public MDMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float contentWidth = left.getBounds().width() + getCompoundDrawablePadding()
                    + getPaint().measureText(getText().toString());
            float freeWidth = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
            canvas.save();
            canvas.translate(freeWidth / 2f, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
