/*
 * Date picker dialog that keeps its title set to the chosen year and month, plus static helpers
 * between Calendar, Date and formatted strings. The title is written in the constructor and again
 * on every onDateChanged, so it follows the spinners.
 */
package com.example.mtw.customview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 方法成员 :
 * strToDate   将日期格式的字符串转化为Date类型
 * 重写onDateChanged  将年月显示在标题上
 */

public class CalendarDatePickerDialog extends DatePickerDialog {

    public CalendarDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        // Month values are zero-based, so monthOfYear 0 gives a title ending in 1月.
        this.setTitle(year + "年" + (monthOfYear + 1) + "月");
    }

    public static String clanderTodatetime(Calendar calendar,String strDateFormat) {

        // Formats with the China locale.
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat, Locale.CHINA);
        return sdf.format(calendar.getTime());
    }

    public static Date strToDate(String strDateFormat, String strDate) {
        // Parses with the default locale; on a ParseException the stack trace is printed and the
        // current time is returned, so callers never get null.
        SimpleDateFormat formatter = new SimpleDateFormat(strDateFormat);
        Date date;
        try {
            date = formatter.parse(strDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
            date = new Date();
        }
        return date;
    }


    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        this.setTitle(year + "年" + (month + 1) + "月");
    }

}
