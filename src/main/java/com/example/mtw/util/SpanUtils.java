/*
 * Builds a SpannableString with one foreground color span per given range, looking up color
 * resources through the application context.
 */
package com.example.mtw.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.example.mtw.MyApplication;

public class SpanUtils {

	/**
	 * 给文字的几段设置颜色.
	 *
	 * @param text   文字
	 * @param colors 颜色资源(R.color)，第i段用第i个，段数多于颜色时用最后一个
	 * @param ranges 每段的 {开始, 结束}
	 */
	public static CharSequence getString(String text, int[] colors, int[]... ranges) {
		SpannableString span = new SpannableString(text);
		for (int i = 0; i < ranges.length; i++) {
			// Example: three ranges and two colors use colors[0], colors[1], colors[1]. An empty
			// colors array fails on index -1.
			int color = MyApplication.getContext().getResources()
					.getColor(colors[Math.min(i, colors.length - 1)]);
			span.setSpan(new ForegroundColorSpan(color), ranges[i][0], ranges[i][1],
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}
}
