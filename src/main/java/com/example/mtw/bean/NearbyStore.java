/*
 * Describes one store entry with thirteen string fields: Name, Address, Phone, Logo, Distance, ID,
 * X, Y, erweima and four fields prefixed AD_ or Ad_. Every value is text, including Distance, X
 * and Y, so no numeric parsing, range check or unit is applied here.
 */
package com.example.mtw.bean;

public class NearbyStore {
    /**
     * AD_da and Ad_title differ in the capitalisation of their prefix, and their accessors follow
     * the field spellings (getAD_da, getAd_title). Renaming one side breaks callers that use the
     * exact method name.
     */
    private String AD_da;
    private String AD_xiao;
    private String Ad_title;
    private String Ad_title_s;
    private String Address;
    /**
     * Distance is a string, so sorting stores by it compares text: "10" sorts before "9" unless
     * the caller parses it first.
     */
    private String Distance;
    private String ID;
    private String Logo;
    private String Name;
    private String Phone;
    /**
     * X and Y are stored as separate strings with no check that both are present, so a caller
     * needing both must handle either being null.
     */
    private String X;
    private String Y;
    private String erweima;

    public String getAD_da() {
        return AD_da;
    }

    public String getAD_xiao() {
        return AD_xiao;
    }

    public String getAd_title() {
        return Ad_title;
    }

    public String getAd_title_s() {
        return Ad_title_s;
    }

    public String getAddress() {
        return Address;
    }

    public String getDistance() {
        return Distance;
    }

    public String getErweima() {
        return erweima;
    }

    public String getID() {
        return ID;
    }

    public String getLogo() {
        return Logo;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getX() {
        return X;
    }

    public String getY() {
        return Y;
    }

    public void setAD_da(String ad_da) {
        AD_da = ad_da;
    }

    public void setAD_xiao(String ad_xiao) {
        AD_xiao = ad_xiao;
    }

    public void setAd_title(String ad_title) {
        Ad_title = ad_title;
    }

    public void setAd_title_s(String ad_title_s) {
        Ad_title_s = ad_title_s;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setX(String x) {
        X = x;
    }

    public void setY(String y) {
        Y = y;
    }
}
