/*
 * Takes no arguments, so an implementer must find the month to show itself.
 */
package com.example.mtw.customview.Circle_CalendarView;

//用于更新月份文本
public interface MonthTextUpdater {
    void setTextMonth();
}
