package com.example.mtw.customview.Kpicture.util;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Text measuring and drawing for the chart renderers.
 */
public class TextHelper {

    private static final TextHelper INSTANCE = new TextHelper();

    private TextHelper() {
    }

    public static TextHelper getInstance() {
        return INSTANCE;
    }

    /** Height of one line of the paint's font. */
    public float getPaintFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    /** Draws text at (x, y); an empty text draws nothing. */
    public void drawText(Canvas canvas, Paint paint, String text, float x, float y) {
        if (text != null && text.length() > 0) {
            canvas.drawText(text, x, y, paint);
        }
    }
}
