/*
 * Holds one refund entry as four strings, Date, Id, Nuber and Reason, with no parsing or
 * validation.
 */
package com.example.mtw.bean;

public class RefundRecord {
    private String Date;
    private String Id;
    /**
     * Spelled Nuber in the field and in getNuber and setNuber, so all three must change together
     * if renamed.
     */
    private String Nuber;
    private String Reason;

    public String getDate() {
        return Date;
    }

    public String getId() {
        return Id;
    }

    public String getNuber() {
        return Nuber;
    }

    public String getReason() {
        return Reason;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setNuber(String nuber) {
        Nuber = nuber;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
