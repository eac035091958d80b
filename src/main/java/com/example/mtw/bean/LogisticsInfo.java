/*
 * Holds a parcel track: the carrier phone and state as text and the LogisticsStep list in the
 * order the reply gives it; traces is null when the reply omits it.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * Logistics_GetLogisticsTrack reply.
 */
public class LogisticsInfo {
    private String logisticsTelephone;
    /** "签收" when signed for */
    private String state;
    private List<LogisticsStep> traces;

    public String getLogisticsTelephone() {
        return logisticsTelephone;
    }

    public String getState() {
        return state;
    }

    public List<LogisticsStep> getTraces() {
        return traces;
    }
}
