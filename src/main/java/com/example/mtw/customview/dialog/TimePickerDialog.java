/*
 * Builds a bottom-anchored dialog with five wheels for year, month, day, hour and minute, and
 * keeps the chosen moment in thisCalendar with seconds set to zero. Each wheel gets a
 * WheelItemSelectedListener that writes its field into thisCalendar and refreshes the title. The
 * year and month listeners also rebuild list3 and the day wheel. The package-private fields are
 * shared with those listeners and with SubmitClickListener, which hands thisCalendar and tag to
 * the TimeSelectListener. setTime can move every wheel to another time and replace the tag before
 * the dialog is shown.
 */
package com.example.mtw.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.lib.f;
import com.example.mtw.R;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePickerDialog extends Dialog {

	private final int defaultContentLayout = R.layout.time_picker_dialog ;

	// 滚轮控件
	private WheelView wv_option1, wv_option2, wv_option4, wv_option5;
	WheelView wv_option3;
	// 滚轮上的数据
	private ArrayList list1;
	ArrayList list3;
	/**
	 * Holds the current time and is used only to build the two-year range of the year wheel.
	 */
	private Calendar localCalendar;
	Calendar thisCalendar;
	TextView tv_time;

	/**
	 * The line break splits the title into a date line and a time line.
	 */
	String strDateFormat = "yyyy年MM月dd日\nHH:mm:ss";

	/**
	 * Stays null until setTime is called, and is handed to onPost unchanged.
	 */
	Object tag = null;
	
	public TimePickerDialog(Context context, Calendar cld , TimeSelectListener listener) {
		super(context, R.style.dialog_style_black_bg);

		thisCalendar = Calendar.getInstance();
		localCalendar = Calendar.getInstance();
		// The caller's time is copied into a separate calendar, so later wheel changes leave cld
		// untouched. Seconds are zeroed because there is no seconds wheel.
		thisCalendar.setTime(cld.getTime());
		thisCalendar.set(Calendar.SECOND, 0);

		LayoutInflater factory = LayoutInflater.from(context);// 获取布局

		View pickerView = factory.inflate(defaultContentLayout, null);// 获得布局对象

		wv_option1 = (WheelView) pickerView.findViewById(R.id.wv_option1);
		list1 = new ArrayList();
		// The year wheel offers only the current year Y and Y+1, with the same text used as key
		// and label.
		list1.add(new f(String.valueOf(localCalendar.get(Calendar.YEAR)), String.valueOf(localCalendar.get(Calendar.YEAR))));
		list1.add(new f(String.valueOf(localCalendar.get(Calendar.YEAR) + 1), String.valueOf(localCalendar.get(Calendar.YEAR) + 1)));
		wv_option1.setTextSize(18f);
		wv_option1.setLabel("年");
		wv_option1.setLabelTextSize(12.0F);
		ArrayWheelAdapter adapter = new ArrayWheelAdapter(list1);
		wv_option1.setAdapter(adapter);
		// If the given year is outside Y..Y+1, getPosition returns 0 and the wheel shows Y while
		// thisCalendar keeps the original year.
		wv_option1.setCurrentItem(getPosition(list1, thisCalendar.get(Calendar.YEAR)));

		wv_option1.setCyclic(false);
		wv_option1.setOnItemSelectedListener(new WheelItemSelectedListener(this, wv_option1, Calendar.YEAR));

		wv_option2 = (WheelView) pickerView.findViewById(R.id.wv_option2);
		ArrayList<f> list2 = new ArrayList();
		// The labels run 1 to 12, so the wheel index equals the 0-based Calendar.MONTH value used
		// below. The listener subtracts 1 from the label instead.
		for (int i = 1; i <= 12; i++) {
			list2.add(new f(String.valueOf(i), String.valueOf(i)));
		}
		wv_option2.setTextSize(18f);
		wv_option2.setLabel("月");
		wv_option2.setLabelTextSize(12.0F);
		ArrayWheelAdapter adapter2 = new ArrayWheelAdapter(list2);
		wv_option2.setAdapter(adapter2);
		wv_option2.setCurrentItem(thisCalendar.get(Calendar.MONTH));
		wv_option2.setOnItemSelectedListener(new WheelItemSelectedListener(this, wv_option2, Calendar.MONTH));

		wv_option3 = (WheelView) pickerView.findViewById(R.id.wv_option3);
		list3 = new ArrayList();
		// The number of days comes from DateUtil.getMonthLastDay, called with the 0-based month,
		// and list3 holds the keys 1 to that number.
		int m = DateUtil.getMonthLastDay(thisCalendar.get(Calendar.YEAR), thisCalendar.get(Calendar.MONTH));
		for (int i = 1; i <= m; i++) {
			list3.add(new f("" + i, "" + i));
		}
		wv_option3.setTextSize(18f);
		wv_option3.setLabel("日");
		wv_option3.setLabelTextSize(12.0F);
		ArrayWheelAdapter adapter3 = new ArrayWheelAdapter(list3);
		wv_option3.setAdapter(adapter3);
		// Day n sits at index n-1.
		wv_option3.setCurrentItem(thisCalendar.get(Calendar.DAY_OF_MONTH) - 1);
		wv_option3.setOnItemSelectedListener(new WheelItemSelectedListener(this, wv_option3, Calendar.DATE));

		wv_option4 = (WheelView) pickerView.findViewById(R.id.wv_option4);
		ArrayList<f> list4 = new ArrayList();
		// Hours run 0 to 23, so the index equals HOUR_OF_DAY directly.
		for (int i = 0; i < 24; i++) {
			list4.add(new f("" + i, "" + i));
		}
		wv_option4.setTextSize(18f);
		wv_option4.setLabel("时");
		wv_option4.setLabelTextSize(12.0F);
		ArrayWheelAdapter adapter4 = new ArrayWheelAdapter(list4);
		wv_option4.setAdapter(adapter4);
		wv_option4.setCurrentItem(thisCalendar.get(Calendar.HOUR_OF_DAY));
		wv_option4.setOnItemSelectedListener(new WheelItemSelectedListener(this, wv_option4, Calendar.HOUR_OF_DAY));

		wv_option5 = (WheelView) pickerView.findViewById(R.id.wv_option5);
		f s5List;
		ArrayList<f> list5 = new ArrayList();
		for (int i = 0; i < 60; i++) {
			// Minutes under ten are padded, e.g. "05". The listener's Integer.parseInt still reads
			// this as 5.
			if (i < 10) {
				s5List = new f("0" + i, "0" + i);
				list5.add(s5List);
			} else {
				s5List = new f("" + i, "" + i);
				list5.add(s5List);
			}
		}
		ArrayWheelAdapter adapter5 = new ArrayWheelAdapter(list5);
		wv_option5.setAdapter(adapter5);
		wv_option5.setCurrentItem(thisCalendar.get(Calendar.MINUTE));
		wv_option5.setTextSize(18f);
		wv_option5.setLabel("分");
		wv_option5.setLabelTextSize(12.0F);
		wv_option5.setOnItemSelectedListener(new WheelItemSelectedListener(this, wv_option5, Calendar.MINUTE));

		tv_time = (TextView) pickerView.findViewById(R.id.tvTitle);
		tv_time.setText(CalendarDatePickerDialog.clanderTodatetime(thisCalendar, strDateFormat));
		pickerView.findViewById(R.id.btnSubmit).setOnClickListener(new SubmitClickListener(this, listener));
		pickerView.findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this));
		setContentView(pickerView);

		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.my_dialog_entry_exit_style);// 进出动画
	}

	/**
	 * Searches linearly for the item whose key parses to key and returns its index. It falls back
	 * to 0 when nothing matches. A non-numeric key would make parseInt throw, but every key built
	 * here is numeric.
	 */
	private int getPosition(ArrayList<f> list, int key) {
		for (int i = 0; i < list.size(); i++) {
			if (Integer.parseInt((list.get(i)).Key()) == key) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Returns this so the call can be chained, e.g. with show().
	 */
	public TimePickerDialog setTime(Calendar cld, Object tag) {

		this.tag = tag;

		// As in the constructor, a year outside the wheel's two entries lands on index 0.
		wv_option1.setCurrentItem(getPosition(list1, cld.get(Calendar.YEAR)));
		wv_option2.setCurrentItem(cld.get(Calendar.MONTH));
		int m = DateUtil.getMonthLastDay(cld.get(Calendar.YEAR), cld.get(Calendar.MONTH));
		// list3 is refilled in place with the day count of cld's month.
		list3.clear();
		for (int i = 1; i <= m; i++) {
			list3.add(new f(i + "", i + ""));
		}
		wv_option3.setCurrentItem(cld.get(Calendar.DAY_OF_MONTH) - 1);
		wv_option4.setCurrentItem(cld.get(Calendar.HOUR_OF_DAY));
		wv_option5.setCurrentItem(cld.get(Calendar.MINUTE));
		// The wheels do not report setCurrentItem, so the submitted time is copied here.
		thisCalendar.setTime(cld.getTime());
		thisCalendar.set(Calendar.SECOND, 0);
		tv_time.setText(CalendarDatePickerDialog.clanderTodatetime(thisCalendar, strDateFormat));
		return this;
	}
}
