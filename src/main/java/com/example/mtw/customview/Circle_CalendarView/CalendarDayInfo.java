package com.example.mtw.customview.Circle_CalendarView;

/**
 * A marked day of the calendar. month runs 1 to 12; type 2 marks a signed-in day.
 */
public class CalendarDayInfo {

    public static final int TYPE_SIGNED = 2;

    final int year;
    final int month;
    final int day;
    final String desc;
    final int type;

    public CalendarDayInfo(int year, int month, int day, String desc, int type) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.desc = desc;
        this.type = type;
    }
}
