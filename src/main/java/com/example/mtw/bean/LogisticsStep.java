/*
 * Holds one track step: time and station as the text sent, with no parsing.
 */
package com.example.mtw.bean;

/**
 * One logistics trace step.
 */
public class LogisticsStep {
    private String dateTime;
    private String station;

    public String getDateTime() {
        return dateTime;
    }

    public String getStation() {
        return station;
    }
}
