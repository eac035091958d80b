/*
 * Carries a store's registration data across screens. Reply fields such as code, msg and status,
 * and the location fields, have getters only, so they change only when a reply is parsed in.
 * Token, contact, password, identity and picture fields also have setters, which the screens use
 * to fill them one by one before the object is sent back.
 */
package com.example.mtw.myStore.bean;

/**
 * Store registration data: filled from GetStoreRegistInfo and by the registration screens, then sent back.
 */
public class Register_Bean {
    private String code;
    private String msg;
    private String token;
    /**
     * Integer rather than int, so an absent tokenType stays null and can be told apart from 0;
     * status is an int and reads 0 when absent.
     */
    private Integer tokenType;
    /** 2 = location set */
    private int status;
    /**
     * Latitude and longitude are kept as strings, so no number parsing or rounding happens in this
     * class.
     */
    private String storeLat;
    private String storeLng;
    private String storeAddress;
    private String mobile;
    private String storeName;
    private String name;
    private String password;
    private String idCardName;
    private String idCardNum;
    /**
     * The picture fields hold whatever string the setter is given; this class does no checking of
     * them.
     */
    private String idCardFrontPicture;
    private String idCardBackPicture;
    private String stroeHeadPicture;
    private String stroeBusinessLicenseNum;
    private String stroeBusinessLicensePicture;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public Integer getTokenType() {
        return tokenType;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreLat() {
        return storeLat;
    }

    public String getStoreLng() {
        return storeLng;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIdCardFrontPicture() {
        return idCardFrontPicture;
    }

    public String getIdCardBackPicture() {
        return idCardBackPicture;
    }

    public String getStroeHeadPicture() {
        return stroeHeadPicture;
    }

    public String getStroeBusinessLicenseNum() {
        return stroeBusinessLicenseNum;
    }

    public String getStroeBusinessLicensePicture() {
        return stroeBusinessLicensePicture;
    }

    /**
     * Setters store each value as given, with no null or format checks, so any validation must
     * happen before they are called.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Taking an Integer lets a caller pass null to clear tokenType.
     */
    public void setTokenType(Integer tokenType) {
        this.tokenType = tokenType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIdCardFrontPicture(String idCardFrontPicture) {
        this.idCardFrontPicture = idCardFrontPicture;
    }

    public void setIdCardBackPicture(String idCardBackPicture) {
        this.idCardBackPicture = idCardBackPicture;
    }

    public void setStroeHeadPicture(String stroeHeadPicture) {
        this.stroeHeadPicture = stroeHeadPicture;
    }

    public void setStroeBusinessLicenseNum(String stroeBusinessLicenseNum) {
        this.stroeBusinessLicenseNum = stroeBusinessLicenseNum;
    }

    public void setStroeBusinessLicensePicture(String stroeBusinessLicensePicture) {
        this.stroeBusinessLicensePicture = stroeBusinessLicensePicture;
    }
}
