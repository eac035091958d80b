/*
 * Writes one wheel's selection into the dialog's thisCalendar for a given Calendar field, then
 * refreshes the title. The selected item's key is parsed as an int. After a year or month change
 * it rebuilds the day list, clamps the day to the new month length, and gives the day wheel a new
 * adapter.
 */
package com.example.mtw.customview.dialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.lib.f;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.util.DateUtil;

import java.util.Calendar;

class WheelItemSelectedListener  implements OnItemSelectedListener {
	
	private WheelView wheelView;
	private int calendarField;
	final TimePickerDialog dialog;

	WheelItemSelectedListener(TimePickerDialog dialog, WheelView wheelView,  int calendarField) {
		this.dialog = dialog;
		this.wheelView = wheelView;
		this.calendarField = calendarField;
	}

	@Override
	public void onItemSelected(int index) {
		if( calendarField == Calendar.MONTH ){//Month的Calendar从0开始的
			dialog.thisCalendar.set(calendarField, Integer.parseInt(((f) wheelView.getAdapter().getItem(index)).Key())-1 );
		}else{
			dialog.thisCalendar.set(calendarField, Integer.parseInt(((f) wheelView.getAdapter().getItem(index)).Key()) );
		}
		
		if (calendarField == Calendar.YEAR || calendarField == Calendar.MONTH) {
			// Calendar is lenient, so this must come before get(MONTH). Example: from the 31st,
			// picking month 2 would otherwise normalise to a day in March, and the month read
			// below would be wrong.
			dialog.thisCalendar.set(Calendar.DATE, 1);//修改了年、月之后一定要将Date变成1，代表月初，否则，会出现一些bug
			int m = dialog.thisCalendar.get(Calendar.MONTH);
			int m2 = DateUtil.getMonthLastDay(dialog.thisCalendar.get(Calendar.YEAR), m);
			dialog.list3.clear();
			for (int i = 1; i <= m2; i++) {
				dialog.list3.add(new f(i + "", i + ""));
			}

			// Example: the wheel is on index 30 (day 31) and the new month has 30 days, so the
			// size is 30 and the index is clamped to 29, which is day 30.
			int anInt = dialog.wv_option3.getCurrentItem();//记录原来的Date
			if( anInt >= dialog.list3.size()-1 )//如果原来的Date大于了当月的最大的Date
				anInt = dialog.list3.size()-1;//将原来的Date设置成当月的最大Date

			// The wheel index is 0-based, so the day is the index plus 1.
			dialog.thisCalendar.set(Calendar.DATE, anInt+1);//修改了年、月之后一定要将Date设置好，否则，会出现一些bug

			// A new adapter is set so that the wheel picks up the new number of days before its
			// position is restored.
			dialog.wv_option3.setAdapter(new ArrayWheelAdapter(dialog.list3));
			dialog.wv_option3.setCurrentItem(anInt);
		}
		dialog.tv_time.setText(CalendarDatePickerDialog.clanderTodatetime(dialog.thisCalendar, dialog.strDateFormat));
	}

}
