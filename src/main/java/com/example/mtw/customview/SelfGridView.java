/*
 * Measures the grid with an AT_MOST height of Integer.MAX_VALUE >> 2 so it takes the height of all
 * its rows instead of scrolling. The shift keeps the size inside the 30 bits a MeasureSpec leaves
 * beside its two mode bits.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class SelfGridView extends GridView {

    public SelfGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
    
   /**
    * Only delegates to the default touch handling.
    */
   @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
