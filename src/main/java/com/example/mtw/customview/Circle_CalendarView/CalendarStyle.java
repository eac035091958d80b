/*
 * Groups int accessors for a date row height, a smoothing mode, three text sizes and eleven
 * colors, which implementations supply.
 */
package com.example.mtw.customview.Circle_CalendarView;

public interface CalendarStyle {
    int dateHeight();
    int smoothMode();

    int sizeDay();
    int sizeDesc();
    int sizeDecor();

    int colorRest();
    int colorWork();
    int colorDesc();
    int colorLine();
    int colorDecor();

    int colorToday();
    int colorWeekday();
    int colorWeekend();
    int colorSelectDay();
    int colorSelectBG();
    int colorMonthView();
}
