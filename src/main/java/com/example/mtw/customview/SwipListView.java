/*
 * Extends the swipe-menu list so it measures at the full height of its items, passing a very large
 * AT_MOST height, shifted right by 2 to fit MeasureSpec.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class SwipListView extends SwipeMenuListView {
	
	public SwipListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	 @Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
	                MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, expandSpec);
	    }

}
