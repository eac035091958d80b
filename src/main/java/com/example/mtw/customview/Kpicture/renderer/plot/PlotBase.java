/*
 * Holds fixed title settings. Both texts are constant and empty, and the two alignment getters
 * return constants. Only the paints can be styled, by changing the returned objects.
 */
package com.example.mtw.customview.Kpicture.renderer.plot;

import android.graphics.Paint;

/**
 * Title settings of a plot: the texts, their paints and where they sit in the plot box.
 */
public class PlotBase {

    public enum VerticalAlign { TOP, MIDDLE, BOTTOM }

    public enum TitleAlign { LEFT, CENTER, RIGHT }

    private final String mTitle = "";
    private final String mSubtitle = "";
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSubtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlotBase() {
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * The same Paint object is returned each call, so callers style the title by changing it in
     * place.
     */
    public Paint getTitlePaint() {
        return mTitlePaint;
    }

    public Paint getSubtitlePaint() {
        return mSubtitlePaint;
    }

    /**
     * Fixed values; there is no setter for either alignment.
     */
    public VerticalAlign getVerticalAlign() {
        return VerticalAlign.MIDDLE;
    }

    public TitleAlign getTitleAlign() {
        return TitleAlign.CENTER;
    }
}
