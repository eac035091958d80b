/*
 * Stacks an inflated header, an inflated week row and a month view vertically. The constructor
 * sets the header's year and month from the current date and its day label from the month view's
 * selected day, once; setCalendarInfos only forwards day data to the month view.
 */
package com.example.mtw.customview.Circle_CalendarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.Calendar;
import java.util.List;

public class ADCircleCalendarView extends LinearLayout{
    private ADCircleMonthView circleMonthView;//日历的显示部分

    //头部分
    private TextView textViewYear;//头部分年份
    private TextView textViewMonth;//头部分月份
    private TextView textViewDay;//显示选中日期的文本块

    public ADCircleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        // One params object is shared by all three children: full width, wrapped height.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        //自定义日历的头部分
        View headview= LayoutInflater.from(context).inflate(R.layout.display_grid_date,null);
        View foothead=LayoutInflater.from(context).inflate(R.layout.display_week_view,null);
        circleMonthView=new ADCircleMonthView(context,null);//在最底下一部分

        addView(headview,params);
        addView(foothead,params);
        addView(circleMonthView,params);

        textViewYear=(TextView)headview.findViewById(R.id.year);
        textViewMonth=(TextView)headview.findViewById(R.id.month);
        // Looked up on the whole layout rather than the header, so it must come after the addView
        // calls.
        textViewDay=(TextView)findViewById(R.id.day);

        //设置显示年月，设置标题的显示
        Calendar calendar=Calendar.getInstance();
        textViewYear.setText(calendar.get(Calendar.YEAR)+"年");

        // Calendar.MONTH counts from zero, so January gives 0 and shows 1月.
        textViewMonth.setText((calendar.get(Calendar.MONTH)+1)+"月");
        textViewDay.setText(circleMonthView.getSelDay()+"日");
    }

    public void setCalendarInfos(List<CalendarDayInfo> lstCalendarInfos){
        circleMonthView.setCalendarInfos(lstCalendarInfos);
    }
}
