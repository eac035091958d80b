/*
 * Draws a filled rounded rectangle inset from the drawable's bounds. The paint's shadow layer adds
 * a blurred shadow that falls into the inset band. Colors and blur are fixed in the constructor,
 * while the radius and the four offsets are set afterwards and read on each draw.
 */
package com.example.mtw.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆角背景加四周阴影；offset为背景距边界的距离，阴影画在这段距离内.
 */
public class ShadowDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int offsetLeft;
	private int offsetTop;
	private int offsetRight;
	private int offsetBottom;
	private int radius;

	public ShadowDrawable(int bgColor, int shadowColor, int shadowRange) {
		paint.setColor(bgColor);
		// Zero dx and dy center the shadow, so it spreads evenly on all sides by shadowRange.
		paint.setShadowLayer(shadowRange, 0, 0, shadowColor);
	}

	public void setOffsetLeft(int offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setOffsetTop(int offsetTop) {
		this.offsetTop = offsetTop;
	}

	public void setOffsetRight(int offsetRight) {
		this.offsetRight = offsetRight;
	}

	public void setOffsetBottom(int offsetBottom) {
		this.offsetBottom = offsetBottom;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	@Override
	public void draw(Canvas canvas) {
		// Example: bounds 0,0,200,100 with every offset 10 give a rectangle of 10,10,190,90. The
		// setters do not invalidate, so a change appears on the next draw.
		rect.set(getBounds().left + offsetLeft, getBounds().top + offsetTop,
				getBounds().right - offsetRight, getBounds().bottom - offsetBottom);
		canvas.drawRoundRect(rect, radius, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
