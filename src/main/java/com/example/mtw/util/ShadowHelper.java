/*
 * Collects background color, corner radius, shadow color, range and offsets through chained
 * setters, then create builds a ShadowDrawable and installs it as the view's background. Every
 * field is 0 until set. create reads the fields when it runs, so the setters must be called before
 * it.
 */
package com.example.mtw.util;

import android.view.View;

/**
 * 给View设置带阴影的圆角背景.
 * ShadowHelper.on(view).bgColor(..).radius(..).shadowColor(..).shadowRange(..).offsetTop(..)...create();
 */
public class ShadowHelper {

	final View view;
	int bgColor;
	int radius;
	int shadowColor;
	int shadowRange;
	int offsetTop;
	int offsetBottom;
	int offsetLeft;
	int offsetRight;

	private ShadowHelper(View view) {
		this.view = view;
	}

	public static ShadowHelper on(View view) {
		return new ShadowHelper(view);
	}

	public ShadowHelper bgColor(int bgColor) {
		this.bgColor = bgColor;
		return this;
	}

	public ShadowHelper radius(int radius) {
		this.radius = radius;
		return this;
	}

	public ShadowHelper shadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
		return this;
	}

	public ShadowHelper shadowRange(int shadowRange) {
		this.shadowRange = shadowRange;
		return this;
	}

	public ShadowHelper offsetTop(int offsetTop) {
		this.offsetTop = offsetTop;
		return this;
	}

	public ShadowHelper offsetBottom(int offsetBottom) {
		this.offsetBottom = offsetBottom;
		return this;
	}

	public ShadowHelper offsetLeft(int offsetLeft) {
		this.offsetLeft = offsetLeft;
		return this;
	}

	public ShadowHelper offsetRight(int offsetRight) {
		this.offsetRight = offsetRight;
		return this;
	}

	/** 设置背景，布局完成后按View的大小设置阴影的范围 */
	public void create() {
		// Only the two colors and the range reach the drawable here; radius and offsets stay in
		// this helper, which the layout listener receives along with the drawable.
		ShadowDrawable drawable = new ShadowDrawable(bgColor, shadowColor, shadowRange);
		// 阴影(setShadowLayer)只在软件绘制时生效
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		view.setBackgroundDrawable(drawable);
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ShadowLayoutListener(this, drawable));
	}
}
