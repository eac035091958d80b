/*
 * Holds one red-packet activity as plain values read from a reply; every field has a getter and
 * none has a setter, so nothing in this class changes them.
 */
package com.example.mtw.myStore.bean;

/**
 * One red packet activity: {id, name, dateNum, surplusMoney, scissionWay, participantsNum}.
 */
public class Scission_Bean {
    private int id;
    private String name;
    private int dateNum;
    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    private String surplusMoney;
    /** 1 gold, 2 cash */
    private int scissionWay;
    private int participantsNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDateNum() {
        return dateNum;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public int getScissionWay() {
        return scissionWay;
    }

    public int getParticipantsNum() {
        return participantsNum;
    }
}
