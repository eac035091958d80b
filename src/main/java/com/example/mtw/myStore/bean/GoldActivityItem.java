/*
 * Carries one gold-activity entry: a name, a code and an image path, start and end times, a charge
 * mode, a remaining-count field and two separate ids. Activitys_Duihuan_Yiduihuan_Fragment keeps a
 * list of these items and hands it to its adapter.
 */
package com.example.mtw.myStore.bean;

public class GoldActivityItem {
	
	/**
	 * The int fields default to 0 until set, so an unset chargeMode or surplusTimes reads as 0.
	 */
	private int chargeMode;
	private String code;
	/**
	 * Start and end times are kept as raw strings with no parsing or ordering check, so an endTime
	 * earlier than startTime is stored as given.
	 */
	private String endTime;
	private int goldActivityID;
	private String goldActivityName;
	private String imagePath;
	private String startTime;
	/**
	 * This id is kept apart from goldActivityID, and setting one leaves the other unchanged.
	 */
	private int storeGoldActivityID;
	private int surplusTimes;
	
	public int getChargeMode() {
		return chargeMode;
	}
	public String getCode() {
		return code;
	}
	public String getEndTime() {
		return endTime;
	}
	public int getGoldActivityID() {
		return goldActivityID;
	}
	public String getGoldActivityName() {
		return goldActivityName;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getStartTime() {
		return startTime;
	}
	public int getStoreGoldActivityID() {
		return storeGoldActivityID;
	}
	public int getSurplusTimes() {
		return surplusTimes;
	}
	public void setChargeMode(int chargeMode) {
		this.chargeMode = chargeMode;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setGoldActivityID(int goldActivityID) {
		this.goldActivityID = goldActivityID;
	}
	public void setGoldActivityName(String goldActivityName) {
		this.goldActivityName = goldActivityName;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setStoreGoldActivityID(int storeGoldActivityID) {
		this.storeGoldActivityID = storeGoldActivityID;
	}
	public void setSurplusTimes(int surplusTimes) {
		this.surplusTimes = surplusTimes;
	}
}
