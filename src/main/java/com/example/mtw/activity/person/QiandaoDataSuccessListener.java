/*
 * Builds the Yinbi_Qiandao_Activity screen from a string reply. The layout is set and initView
 * runs before anything is parsed. On status 0, Gson maps the reply into YinbiBean, and the first
 * yinbicount and qiandao entries fill the count, kehuan and lianxu text views. The
 * dangyueqiandaori day list then becomes CalendarDayInfo entries for the current year and month,
 * and these go to the circleMonthView calendar.
 */
package com.example.mtw.activity.person;

import com.example.mtw.R;
import com.example.mtw.bean.SignInData;
import com.example.mtw.bean.SignInResponse;
import com.example.mtw.customview.Circle_CalendarView.ADCircleCalendarView;
import com.example.mtw.customview.Circle_CalendarView.CalendarDayInfo;
import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class QiandaoDataSuccessListener implements Response.Listener<String> {
    final Yinbi_Qiandao_Activity activity;

    QiandaoDataSuccessListener(Yinbi_Qiandao_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String responseObj) {
        // The layout is reset on every reply, so initView rebinds the views even when the status
        // is not 0 and nothing gets filled in.
        activity.setContentView(R.layout.yinbi_qiandao_activity);
        activity.initView();
        if (ResponseParser.parseSatus(responseObj) == 0) {
            activity.YinBibean = new Gson().fromJson(responseObj, SignInResponse.class);
            SignInData bean = activity.YinBibean.getRes();
            activity.tv_yinbi_count.setText(bean.getYinbicount().get(0).getCount_YinBi());
            activity.tv_kehuanJinbi.setText(bean.getYinbicount().get(0).getKehuan_jinbi());
            activity.tv_lianxu.setText(bean.getQiandao().get(0).getDay() + "");
            List<CalendarDayInfo> infos = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so 1 is added; in March the call returns 2 and
            // month becomes 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            int toDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Mark this month's signed-in days, except today
            for (int i = 0; i < bean.getDangyueqiandaori().size(); i++) {
                int day = Integer.parseInt(bean.getDangyueqiandaori().get(i).getDya());
                // getDya is parsed with Integer.parseInt, so a non-numeric value throws
                // NumberFormatException. With days "3" and "15" listed and today the 15th, only
                // day 3 is added.
                if (day != toDay) {
                    infos.add(new CalendarDayInfo(year, month, day, "", 2));
                }

            }
            // The view is looked up after setContentView, so it refers to the view in the layout
            // just set.
            activity.circleCalendarView = (ADCircleCalendarView) activity.findViewById(R.id.circleMonthView);
            activity.circleCalendarView.setCalendarInfos(infos);

        }
    }
}
