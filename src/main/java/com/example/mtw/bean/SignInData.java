/*
 * Holds the sign-in page data: silver totals, sign-in days and this month's signed days, each list
 * null when absent. The day types differ: Qiandao.day is an int and MonthlySignInDay.dya a String,
 * so parse before comparing them.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * Sign-in page data (res of SignInResponse).
 */
public class SignInData {
    private List<YinbiCount> yinbicount;
    private List<Qiandao> qiandao;
    private List<MonthlySignInDay> dangyueqiandaori;

    public List<YinbiCount> getYinbicount() {
        return yinbicount;
    }

    public List<Qiandao> getQiandao() {
        return qiandao;
    }

    public List<MonthlySignInDay> getDangyueqiandaori() {
        return dangyueqiandaori;
    }

    public static class YinbiCount {
        private String count_YinBi;
        private String kehuan_jinbi;

        public String getCount_YinBi() {
            return count_YinBi;
        }

        public String getKehuan_jinbi() {
            return kehuan_jinbi;
        }
    }

    public static class Qiandao {
        private int day;

        public int getDay() {
            return day;
        }
    }
}
