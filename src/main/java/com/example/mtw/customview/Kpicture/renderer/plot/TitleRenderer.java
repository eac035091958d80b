/*
 * Draws a plot's title and subtitle onto a canvas inside the box given by the left, right, top and
 * bottom edges. Each line's height comes from TextHelper's font height for its paint. The vertical
 * alignment picks the title's y position and the horizontal alignment picks the x position and the
 * text alignment of both paints. The subtitle is drawn one subtitle height below the title, at the
 * same x. Nothing is drawn when both strings are empty.
 */
package com.example.mtw.customview.Kpicture.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.mtw.customview.Kpicture.util.TextHelper;

public class TitleRenderer extends PlotBase
{


	/**
	 * 绘制标题
	 */
	public void renderTitle(float l, float r, float t, float w, float b, Canvas c)
	{
		float left = l;
		float right = r;
		float top = t;
		float width = w;
		float bottom = b;
		Canvas canvas = c;
		
		String title = getTitle();
		String subTitle = getSubtitle();
		
		// Drawing goes ahead if either string is non-empty, and an empty one contributes zero
		// height.
		if(title.length() != 0 || subTitle.length() != 0)
		{
			float titleHeight = 0.f;
			float subTitleHeight = 0.f;
			
			float textStartX = 0.f;
			float textStartY = 0.f;
			
			if(title.length() > 0)
			{
				titleHeight = TextHelper.getInstance().getPaintFontHeight(getTitlePaint());
			}
			
			if(subTitle.length() > 0)
			{
				subTitleHeight = TextHelper.getInstance().getPaintFontHeight(getSubtitlePaint());
			}
			
			// 标题+子标题文字总高度
			float titleTotalHeight = (titleHeight + subTitleHeight);
			
			// For example, top 100 and bottom 300 give plotHeight 200, and titles 40 and 20 high
			// give a total of 60, so MIDDLE yields 100 + 100 - 30 = 170.
			float plotHeight = Math.abs(bottom - top);
			
			// 计算Y坐标
	        switch (getVerticalAlign()) 
	        {
	        case TOP:
	          textStartY = top + titleHeight;
	          break;
	        case MIDDLE:
	          textStartY =
	              (plotHeight / 2.f + top - titleTotalHeight / 2.f);
	          textStartY = Math.round(textStartY);
	          break;
	        case BOTTOM:
	          textStartY =  bottom - titleHeight;
	          break;
	        }
	        
	        // 计算X坐标
	        switch (getTitleAlign()) 
	        {
	        case LEFT:
	          textStartX = left;
	          getTitlePaint().setTextAlign(Paint.Align.LEFT);
	          getSubtitlePaint().setTextAlign(Paint.Align.LEFT);
	          break;
	        case CENTER:
	          // For example, left 10 and width 300 put the centre anchor at 160, and both paints
	          // are set to centre their text on it.
	          textStartX = Math.round(width / 2.f + left);
	          getTitlePaint().setTextAlign(Paint.Align.CENTER);
	          getSubtitlePaint().setTextAlign(Paint.Align.CENTER);
	          break;
	        case RIGHT:
	          textStartX = right;
	          getTitlePaint().setTextAlign(Paint.Align.RIGHT);
	          getSubtitlePaint().setTextAlign(Paint.Align.RIGHT);
	          break;
	        }
	        
	        // 绘制标题
	        TextHelper.getInstance().drawText(canvas, getTitlePaint(), title, textStartX, textStartY);
	        
	        // 绘制子标题
	        TextHelper.getInstance().drawText(canvas, getSubtitlePaint(), subTitle, textStartX, (textStartY + subTitleHeight));
		}
	}
}
