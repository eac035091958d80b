/*
 * Single-method callback that receives a clicked date as separate year, month and day ints.
 */
package com.example.mtw.customview.Circle_CalendarView;

//用于处理日期被点击后的事件
public interface OnDateClickListener {
    void onClickOnDate(int year, int month, int day);
}
