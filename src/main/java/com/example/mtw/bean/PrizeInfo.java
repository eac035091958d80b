/*
 * Describes one prize result: code and msg strings, activity type and end time, prize name, time,
 * level and gold count, and ints isGoldPrize and isReceive. It also holds the store logo, name and
 * phone. Every field is private with a plain getter and setter, so the class checks nothing and
 * derives nothing. Strings start null and ints start at 0.
 */
package com.example.mtw.bean;

public class PrizeInfo {
	private String activityEndTime;
	private String activityType;
	private String code;
	/**
	 * isGoldPrize and isReceive are ints, not booleans; the class does not restrict them to any
	 * set of values.
	 */
	private int isGoldPrize;
	private int isReceive;
	private String msg;
	/**
	 * prizeGoldCount and prizeLv are stored as given with no range check, so a negative value
	 * would be kept.
	 */
	private int prizeGoldCount;
	private int prizeLv;
	private String prizeName;
	private String prizeTime;
	private String storeLogo;
	private String storeName;
	/**
	 * storePhone is a String, so leading zeros or separators in it are kept exactly as set.
	 */
	private String storePhone;

	public String getActivityEndTime() {
		return this.activityEndTime;
	}

	public String getActivityType() {
		return this.activityType;
	}

	public String getCode() {
		return this.code;
	}

	public int getIsGoldPrize() {
		return this.isGoldPrize;
	}

	public int getIsReceive() {
		return this.isReceive;
	}

	public String getMsg() {
		return this.msg;
	}

	public int getPrizeGoldCount() {
		return this.prizeGoldCount;
	}

	public int getPrizeLv() {
		return this.prizeLv;
	}

	public String getPrizeName() {
		return this.prizeName;
	}

	public String getPrizeTime() {
		return this.prizeTime;
	}

	public String getStoreLogo() {
		return this.storeLogo;
	}

	public String getStoreName() {
		return this.storeName;
	}

	public String getStorePhone() {
		return this.storePhone;
	}

	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setIsGoldPrize(int isGoldPrize) {
		this.isGoldPrize = isGoldPrize;
	}

	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPrizeGoldCount(int prizeGoldCount) {
		this.prizeGoldCount = prizeGoldCount;
	}

	public void setPrizeLv(int prizeLv) {
		this.prizeLv = prizeLv;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public void setPrizeTime(String prizeTime) {
		this.prizeTime = prizeTime;
	}

	public void setStoreLogo(String storeLogo) {
		this.storeLogo = storeLogo;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setStorePhone(String storePhone) {
		this.storePhone = storePhone;
	}
}
