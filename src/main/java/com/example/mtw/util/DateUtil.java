/*
 * Calendar-based helpers that give the length of a month and the millisecond gap between two time
 * strings.
 */
package com.example.mtw.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间的工具类.
 */
public class DateUtil {

	//7天毫秒数
	public static final long day_7  = 7 * 24 * 3600 * 1000;

	//30天毫秒数
	public static final long day_30 = 2592000000L;

	/**
	 * 获得指定月的天数
	 */
	public static int getMonthLastDay(int year, int month) {
		// Month is zero-based, so month 1 in a leap year gives 29. Setting day 1 before rolling
		// stops a current day of 31 from spilling into the next month.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		int maxDate = calendar.get(Calendar.DATE);
		return maxDate;
	}

	/**
	 * 获取相差的毫秒数.
	 *
	 * @param format 格式化字符串
	 * @param smallTime 比较小的时间
	 * @param largeTime 比较大的时间
	 * @return the long
	 */
	public static long setCountTimer(String format, String smallTime, String largeTime){
		// Null or empty input returns -1 without parsing.
		if (TextUtils.isEmpty(smallTime) || TextUtils.isEmpty(largeTime))
			return -1;

		Calendar startCalendar = Calendar.getInstance();
		Calendar endCalendar = Calendar.getInstance();
		try {
			// A parse failure leaves that calendar at the current time.
			startCalendar.setTime(new SimpleDateFormat(format).parse(smallTime));
			endCalendar.setTime(new SimpleDateFormat(format).parse(largeTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// With pattern HH:mm, the times 10:00 and 10:30 give 1,800,000; a largeTime earlier than
		// smallTime gives a negative result.
		return endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
	}
}
