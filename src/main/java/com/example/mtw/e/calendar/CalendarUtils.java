/*
 * Calendar helpers for a month view that take a zero-based month as java.util.Calendar does: the
 * weekday of the 1st, the day count and a weekday label.
 */
package com.example.mtw.e.calendar;

import java.util.Calendar;

public class CalendarUtils {

    //获取指定月中的第一天是周几
    public static int getFirstDayWeek(int year, int month){
        // Calendar.set takes a zero-based month and is lenient, so month 0 is January and month 12
        // rolls over to January of the next year.
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month,1);
        // Yields Calendar.SUNDAY (1) to Calendar.SATURDAY (7); for example, 2024 with month 8
        // (September) gives 1.
        int dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);   //以周日为第一天
        return dayOfWeek;
    }

    //获取指定月份天数
    public static int getMonthDays(int year,int month){
        int months=-1;
        // Shifts to 1–12 so the cases read as calendar months; a value outside 0–11 matches no
        // case and returns -1.
        month+=1;
        switch(month){
            case 1: case 3: case 5: case 7:
            case 8: case 10: case 12:
                months=31;
                break;
            case 4: case 6: case 9:case 11:
                months=30;
                break;
            case 2:
                // Gregorian leap rule: 2024 gives 29, 1900 gives 28 (divisible by 100 but not
                // 400), 2000 gives 29.
                if((year%4==0&&year%100!=0)||(year%400==0)){months=29;}
                else{months=28;}
                break;
        }
        return months;
    }

    public static String getWeekName(int index){
        String weekName="";
        // Index 0 is Sunday, so getFirstDayWeek's result minus one picks the label; indexes
        // outside 0–6 return an empty string.
        switch (index){
            case 0:
                weekName="周日";
                break;
            case 1:
                weekName="周一";
                break;
            case 2:
                weekName="周二";
                break;
            case 3:
                weekName="周三";
                break;
            case 4:
                weekName="周四";
                break;
            case 5:
                weekName="周五";
                break;
            case 6:
                weekName="周六";
                break;
        }
        return weekName;
    }
}
