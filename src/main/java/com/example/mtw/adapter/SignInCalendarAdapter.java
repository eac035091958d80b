/*
 * RecyclerView adapter for a month of sign-in days. setDatas fills three integer lists and sets
 * the current day: every day number from 1 to the month's length, the signed-in days, and the
 * prize days. onBindViewHolder then styles each day cell by its membership in those lists. The
 * current-day styling runs last, so it overrides the text size and colour but keeps the
 * background. setDatas does not notify the adapter, so the caller must refresh the list after
 * calling it.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.MonthlySignInDay;
import com.example.mtw.bean.PrizeDayRecord;

import java.util.ArrayList;
import java.util.List;

public class SignInCalendarAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Day numbers signed in this month, parsed from each MonthlySignInDay's getDya string.
     */
    private List<Integer> dangyueqiandaoriList = new ArrayList<>();
    /**
     * Day numbers shown, 1 to n in order; its size is the item count.
     */
    private List<Integer> data = new ArrayList<>();
    /**
     * Day number drawn at size 22 in green; set by setDatas.
     */
    private int dangqianDay;
    /**
     * Day numbers that show the prize text and marker, each a prize day shifted by the current
     * day.
     */
    private List<Integer> lingjiangList = new ArrayList<>();

    public SignInCalendarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder signInDayViewHolder, int index) {
        // The bound value is the day number, so position 0 is day 1.
        int i = data.get(index);

//        判断签到的
        if (dangyueqiandaoriList.contains(i)) {
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setTextSize(14);
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setTextColor(context.getResources().getColor(R.color.colorBlack));
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setBackgroundResource(R.drawable.qiandao_item__textview_bg);

        } else {
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setTextSize(14);
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setTextColor(context.getResources().getColor(R.color.colorGray));
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setBackgroundResource(R.drawable.shape_and_bg_white);
        }
//判断                   领奖的
        if (lingjiangList.contains(i)) {
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_jiang.setVisibility(View.VISIBLE);
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_iv_jiang_loc.setVisibility(View.VISIBLE);

        } else {
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_jiang.setVisibility(View.INVISIBLE);
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_iv_jiang_loc.setVisibility(View.INVISIBLE);
        }
//判断当前的
        if (i == dangqianDay) {
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setTextSize(22);
            ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }
        // Days below 10 get a space on each side: day 7 becomes " 7 ", while day 12 stays "12".
        String t = i + "";
        if (i < 10) {
            t = " " + i + " ";
        }
        ((SignInDayViewHolder) signInDayViewHolder).qiandao_tv_date.setText(t);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int index) {

        // Inflated with a null parent, so the root layout parameters of qiandao_item are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.qiandao_item, null);
        final SignInDayViewHolder signInDayViewHolder = new SignInDayViewHolder(view);
        signInDayViewHolder.qiandao_tv_jiang = (TextView) view.findViewById(R.id.qiandao_tv_jiang);
        signInDayViewHolder.qiandao_iv_jiang_loc = (ImageView) view
                .findViewById(R.id.qiandao_iv_jiang_loc);
        signInDayViewHolder.qiandao_tv_date = (TextView) view.findViewById(R.id.qiandao_tv_date);


        return signInDayViewHolder;
    }


    /**
     * Rebuilds all state from the arguments; a daysNumberCount of 0 gives an empty grid. Day
     * strings must parse as integers, or parseInt throws NumberFormatException partway through
     * filling the lists.
     */
    public void setDatas(int daysNumberCount, List<MonthlySignInDay> monthlySignInDays, int dangqian, List<PrizeDayRecord> prizeDayRecords) {

        // Clearing first means that repeated calls replace the lists rather than append to them.
        data.clear();
        dangyueqiandaoriList.clear();
        lingjiangList.clear();
//   得到所有的
        for (int i = 1; i <= daysNumberCount; i++) {
            data.add(i);
        }
//        得到签到的
        for (int i = 0; i < monthlySignInDays.size(); i++) {
            dangyueqiandaoriList.add(Integer.parseInt(monthlySignInDays.get(i).getDya()));
        }
//        当前日期
        this.dangqianDay = dangqian;
//                领奖的日期
        for (int i = 0; i < prizeDayRecords.size(); i++) {
            // Each prize day is offset by the current day: a prize day of "3" with dangqian 10
            // marks day 13.
            lingjiangList.add(Integer.parseInt(prizeDayRecords.get(i).getPrize_Day()) + dangqian);
        }

    }

}
