/*
 * Holds the upline member: name, count, date and both logos as sent. Serializable so it can travel
 * as an Intent extra; number is 0 when absent.
 */
package com.example.mtw.bean;

import java.io.Serializable;

/**
 * MemberLevelRelationship_GetMemberByToken reply: the upline member.
 */
public class WoDeShangXian_Bean implements Serializable {
    private String memberName;
    private int number;
    private String dateTime;
    private String memberLogo;
    private String myLogo;

    public String getMemberName() {
        return memberName;
    }

    public int getNumber() {
        return number;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMemberLogo() {
        return memberLogo;
    }

    public String getMyLogo() {
        return myLogo;
    }
}
