/*
 * Draws the values as a line over a filled area inside a margin box. onDraw computes the box, then
 * the scale from the largest value. It strokes the path, then closes the same path down to the
 * baseline and fills it. Markers and value labels are drawn last, on top.
 */
package com.example.mtw.customview.Kpicture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.customview.Kpicture.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Area chart of daily counts: the points are spread evenly left to right in list order, scaled so
 * the largest value reaches the top; the area under the line is filled and each point carries its
 * value. The background is left transparent.
 */
public class AreaChart01View extends View {

    private List<Integer> values = new ArrayList<Integer>();

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float margin;

    public AreaChart01View(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        margin = 16 * density;
        int color = getResources().getColor(R.color.colorPrimary);
        areaPaint.setColor(color);
        // A fill alpha of 0x40 out of 0xFF leaves the area about a quarter opaque, so the line
        // stays visible over it.
        areaPaint.setAlpha(0x40);
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The counts to draw, in order. */
    public void setKDetail(List<Integer> values) {
        // The list is stored as given, not copied, so later changes to it appear on the next
        // redraw.
        this.values = values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = margin;
        float right = getWidth() - margin;
        float bottom = getHeight() - margin;
        // Room above the highest point for its value.
        float top = margin + TextHelper.getInstance().getPaintFontHeight(textPaint);
        canvas.drawLine(left, bottom, right, bottom, linePaint);

        int n = values.size();
        if (n == 0) return;
        // Starting at 1 avoids dividing by zero: with an all-zero list every point sits on the
        // baseline.
        int max = 1;
        for (int v : values) max = Math.max(max, v);
        // With one value the step is 0 and the single point sits at the left edge; with 300 px of
        // width and 4 values the step is 100.
        float step = n > 1 ? (right - left) / (n - 1) : 0;

        path.reset();
        for (int i = 0; i < n; i++) {
            float x = left + i * step;
            // For example, with bottom 200, top 40, value 3 and max 5: 200 − 160 × 3 / 5 = 104.
            float y = bottom - (bottom - top) * values.get(i) / max;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.drawPath(path, linePaint);
        // The path is stroked before these lines are added, so only the data line gets the stroke
        // while the closed shape is filled.
        path.lineTo(left + (n - 1) * step, bottom);
        path.lineTo(left, bottom);
        path.close();
        canvas.drawPath(path, areaPaint);

        for (int i = 0; i < n; i++) {
            float x = left + i * step;
            float y = bottom - (bottom - top) * values.get(i) / max;
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
            // The label sits three stroke widths above the point, clearing the marker of radius
            // 1.5 stroke widths.
            TextHelper.getInstance().drawText(canvas, textPaint, String.valueOf(values.get(i)), x, y - linePaint.getStrokeWidth() * 3);
        }
    }
}
