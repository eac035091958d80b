/*
 * Gson target for one entry of the "list" array read by KListResponseListener. It holds a day and
 * its join count, matched by the field names day and joinCount.
 */
package com.example.mtw.myStore.activity;

public class JoinStatBean {
    private int day;
    private int joinCount;

    public int getDay() {
        return day;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setDay(int i) {
        day = i;
    }

    public void setJoinCount(int i) {
        joinCount = i;
    }
}
