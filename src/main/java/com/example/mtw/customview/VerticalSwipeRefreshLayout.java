/*
 * Keeps pull-to-refresh to vertical drags. The X of each press is recorded, and a move that strays
 * horizontally beyond the touch slop plus 20 px is not intercepted, so children get the horizontal
 * drag. Example: with a slop of 16, moving 37 px sideways returns false.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向滑动超过阈值时不拦截事件，只处理竖直方向的下拉
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

	private float preX;
	private int scaleTouchSlop;

	public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleTouchSlop  = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			preX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			float nowX = ev.getX();
			float diffX =  Math.abs(nowX-preX);
			if(diffX>scaleTouchSlop+20){
				return false;
			}
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}
}
