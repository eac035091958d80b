/*
 * Draws the current month, fixed when the view is built, as a grid of day numbers with circles on
 * marked days. The constructor reads the year, month, today, month length and starting column from
 * Calendar once. onMeasure sizes the height from the row count. onDraw places each day at index
 * first column + day − 1 and asks isSigned whether to fill its circle. setCalendarInfos swaps the
 * marked-day list and redraws.
 */
package com.example.mtw.customview.Circle_CalendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.mtw.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The current month as a 7-column grid starting on Sunday (like display_week_view). Signed-in
 * days get a filled circle, today a ring.
 */
public class ADCircleMonthView extends View {

    private static final int COLUMNS = 7;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mYear;
    private final int mMonth;
    private final int mToday;
    private final int mDaysInMonth;
    /** Column of day 1, 0 = Sunday. */
    private final int mFirstColumn;
    private final int mCellHeight;
    private final List<CalendarDayInfo> mCalendarInfos = new ArrayList<>();
    private int mSelDay;

    public ADCircleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the range CalendarDayInfo.month
        // uses.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mToday = calendar.get(Calendar.DAY_OF_MONTH);
        mDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // For example, a month whose first day is a Wednesday gives DAY_OF_WEEK 4, and 4 − 1 puts
        // day 1 in column 3.
        mFirstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // The selected day starts as today; getSelDay reports it.
        mSelDay = mToday;

        float density = getResources().getDisplayMetrics().density;
        mCellHeight = (int) (40 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
    }

    public int getSelDay() {
        return mSelDay;
    }

    /** Replaces the marked days; entries of other months are kept but not drawn. */
    public void setCalendarInfos(List<CalendarDayInfo> lstCalendarInfos) {
        mCalendarInfos.clear();
        if (lstCalendarInfos != null) {
            mCalendarInfos.addAll(lstCalendarInfos);
        }
        invalidate();
    }

    /**
     * Linear scan, so onDraw costs days × entries; the year and month must match too, so other
     * months never count.
     */
    boolean isSigned(int day) {
        for (CalendarDayInfo info : mCalendarInfos) {
            if (info.year == mYear && info.month == mMonth && info.day == day
                    && info.type == CalendarDayInfo.TYPE_SIGNED) {
                return true;
            }
        }
        return false;
    }

    private int rowCount() {
        // Ceiling division: a month starting in column 5 with 31 days needs (5 + 31 + 6) / 7 = 6
        // rows.
        return (mFirstColumn + mDaysInMonth + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // resolveSize keeps the grid's own height unless the parent's spec caps it.
        int height = resolveSize(rowCount() * mCellHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) COLUMNS;
        // Half the smaller cell side minus 4 px, so circles in neighbouring cells do not touch.
        float radius = Math.min(cellWidth, mCellHeight) / 2f - 4;
        int primary = getResources().getColor(R.color.colorPrimary);
        int black = getResources().getColor(R.color.colorBlack);
        int white = getResources().getColor(R.color.customview_dialog_bg);
        for (int day = 1; day <= mDaysInMonth; day++) {
            int index = mFirstColumn + day - 1;
            float cx = (index % COLUMNS + 0.5f) * cellWidth;
            float cy = (index / COLUMNS + 0.5f) * mCellHeight;
            boolean signed = isSigned(day);
            // The signed check comes first, so a signed today gets the filled circle and no ring.
            if (signed) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(primary);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
            } else if (day == mToday) {
                mCirclePaint.setStyle(Paint.Style.STROKE);
                mCirclePaint.setColor(primary);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
            }
            mTextPaint.setColor(signed ? white : black);
            // ascent is negative, so subtracting half of ascent + descent moves the baseline down
            // and centres the digits on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }
}
