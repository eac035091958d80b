/*
 * Handles a date chosen in the LianShi add screen's picker. It records the day on the activity and
 * writes the date as yyyy/MM/dd into the given text view. It then leaves the shared localCalendar
 * on either that date or six days earlier, depending on defaultTime.
 */
package com.example.mtw.myStore.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.mtw.customview.CalendarDatePickerDialog;

import java.util.Calendar;

class LianShiAddDateSetListener implements DatePickerDialog.OnDateSetListener {

	final Activity_YingXiao_LianShi_Add activity;
	final TextView textView;
	/**
	 * Unboxed in onDateSet, so a null value throws NullPointerException there.
	 */
	final Boolean defaultTime;
	
	public LianShiAddDateSetListener(
			Activity_YingXiao_LianShi_Add activity, TextView textView,
			Boolean defaultTime) {
		super();
		this.activity = activity;
		this.textView = textView;
		this.defaultTime = defaultTime;
	}

    @Override  
    //这个方法是只数据设置以后啵才操作的。  
    public void onDateSet(DatePicker view, int year, int monthOfYear,  
            int dayOfMonth) {  
    	activity.  dayOfMonth = dayOfMonth;  
    	activity.   localCalendar.set(Calendar.YEAR,year);  
    	activity.   localCalendar.set(Calendar.MONTH,monthOfYear);  
    	activity.   localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth); 
    	textView.setText(CalendarDatePickerDialog.clanderTodatetime(activity.  localCalendar,"yyyy/MM/dd"));
    	activity.  localCalendar.set(Calendar.YEAR,year);  
    	activity.   localCalendar.set(Calendar.MONTH,monthOfYear);
    	if(defaultTime){
    		activity.  localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);  
    	}else{
    		// Moves the stored date back six days while the shown text keeps the picked day;
    		// picking the 20th stores the 14th. A lenient calendar rolls values below 1 into the
    		// previous month.
    		activity.  localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth-6);
    	}
    }  
}
