/*
 * Checks a date picked for the start or end of an activity and keeps the period between the two at
 * 7 to 30 days. The obj tag chooses the branch. "start" rejects times not after now, stores the
 * new start and moves the end back into range. "end" rejects any period outside the range. Both
 * branches refresh the date fields (yyyy/MM/dd) and the activity's time strings (yyyy/MM/dd
 * HH:mm), and any other tag does nothing.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.TimeSelectListener;
import com.example.mtw.util.ToastManager;

import java.util.Calendar;

class DatePickedListener implements TimeSelectListener {

    final StoreYaoToToAddActivity activity;

    DatePickedListener(StoreYaoToToAddActivity storeyaototoaddactivity) {
        activity = storeyaototoaddactivity;
    }

    @Override
    public void onPost(Calendar calendar, Object obj) {
        if (obj.equals("start")) {
            if (calendar.getTimeInMillis() <= Calendar.getInstance()
                    .getTimeInMillis()) {
                ToastManager.showToast("开始时间不能为过去时间");
            } else {
                activity.startTime.setTime(calendar.getTime());
                // Seven days is 1000*60*60*24*7 = 604,800,000 ms. An end closer than that to the
                // new start is moved to start plus seven days.
                if (activity.endTime.getTimeInMillis()
                        - activity.startTime.getTimeInMillis() < 1000L
                        * (long) (60 * (60 * (24 * 7)))) {
                    activity.endTime.setTimeInMillis(activity.startTime
                            .getTimeInMillis() + 1000L
                            * (long) (60 * (60 * (24 * 7))));
                } else if (activity.endTime.getTimeInMillis()
                        - activity.startTime.getTimeInMillis() > 1000L
                        * (long) (60 * (60 * (24 * 30))) + 1L) {
                    // A gap above 2,592,000,001 ms (30 days plus 1 ms) sets the end to exactly
                    // start plus 2,592,000,001 ms, the upper limit the end branch also accepts.
                    activity.endTime.setTimeInMillis(activity.startTime
                            .getTimeInMillis() + 1000L
                            * (long) (60 * (60 * (24 * 30))) + 1L);
                }
                // Both fields are rewritten because the end may have moved above.
                activity.et_date_end.setText(CalendarDatePickerDialog
                        .clanderTodatetime(activity.endTime, "yyyy/MM/dd"));
                activity.et_date_start.setText(CalendarDatePickerDialog
                        .clanderTodatetime(activity.startTime, "yyyy/MM/dd"));
                activity.mActivityStartTime = CalendarDatePickerDialog
                        .clanderTodatetime(activity.startTime,
                                "yyyy/MM/dd HH:mm");
                activity.mActivityEndTime = CalendarDatePickerDialog
                        .clanderTodatetime(activity.endTime, "yyyy/MM/dd HH:mm");
            }
            return;
        }

        if (obj.equals("end")) {
            // The gap is measured from the current startTime; a pick six days after the start is
            // rejected, while exactly seven days passes.
            if (calendar.getTimeInMillis() - activity.startTime.getTimeInMillis() < 1000L
                    * (long) (60 * (60 * (24 * 7)))) {
                ToastManager.showToast("活动周期必须大于7天");
                return;
            }
            // The upper limit is 30 days plus 1 ms, the same bound used when the start is moved.
            if (calendar.getTimeInMillis() - activity.startTime.getTimeInMillis() > 1000L
                    * (long) (60 * (60 * (24 * 30))) + 1L) {
                ToastManager.showToast("活动周期不能大于30天");
                return;
            }

            activity.endTime.setTime(calendar.getTime());
            activity.et_date_end.setText(CalendarDatePickerDialog
                    .clanderTodatetime(calendar, "yyyy/MM/dd"));
            activity.mActivityEndTime = CalendarDatePickerDialog
                    .clanderTodatetime(activity.endTime, "yyyy/MM/dd HH:mm");
        }
    }

}
