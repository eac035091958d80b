/*
 * Date-set listener for Activity_Brand_Action: it writes the picked date into the activity's
 * dayOfMonth and localCalendar and shows it in the given TextView as yyyy/MM/dd.
 */
package com.example.mtw.myStore.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.mtw.customview.CalendarDatePickerDialog;

import java.util.Calendar;

class BrandTimeSetListener implements DatePickerDialog.OnDateSetListener {

        BrandTimeSetListener(final Activity_Brand_Action brandAction,final TextView textView,final Boolean defaultTime){
            this.brandAction = brandAction;
            this.textView = textView;
            this.defaultTime = defaultTime;
        }
        private final Activity_Brand_Action brandAction;
        private final TextView textView;
        private final Boolean defaultTime;

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                int dayOfMonth) {

            brandAction.dayOfMonth = dayOfMonth;
            brandAction.localCalendar.set(Calendar.YEAR, year);
            brandAction.localCalendar.set(Calendar.MONTH, monthOfYear);
            brandAction.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The text is formatted right after all three fields are set, so it shows the picked
            // date before the day field is changed below.
            textView.setText(CalendarDatePickerDialog.clanderTodatetime(
                    brandAction.localCalendar, "yyyy/MM/dd"));
            // 当前选中时间
            brandAction.localCalendar.set(Calendar.YEAR, year);
            brandAction.localCalendar.set(Calendar.MONTH, monthOfYear);
            // With defaultTime true the calendar keeps the picked day; otherwise its day field is
            // set six lower, so picking the 20th leaves the 14th in localCalendar.
            if (defaultTime) {
                brandAction.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }else {
                brandAction.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth-6);
            }
        }

    }
