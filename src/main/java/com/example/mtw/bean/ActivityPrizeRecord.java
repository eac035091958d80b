/*
 * Stores one prize entry: activity name and type, prize name and prize time as strings, plus int
 * id and isReceive fields. Each field has one plain getter and one setter.
 */
package com.example.mtw.bean;

public class ActivityPrizeRecord {
private String activityName;
private String activityType;
private int id;
/**
 * isReceive is an int, so it reads 0 until setIsReceive is called; nothing here limits which
 * values it may take.
 */
private int isReceive;
private String prizeName;
private String prizeTime;

public String getActivityName() {
	return this.activityName;
}

public String getActivityType() {
	return this.activityType;
}

public int getId() {
	return this.id;
}

public int getIsReceive() {
	return this.isReceive;
}

public String getPrizeName() {
	return this.prizeName;
}

public String getPrizeTime() {
	return this.prizeTime;
}

public void setActivityName(String activityName) {
	this.activityName = activityName;
}

public void setActivityType(String activityType) {
	this.activityType = activityType;
}

public void setId(int id) {
	this.id = id;
}

public void setIsReceive(int isReceive) {
	this.isReceive = isReceive;
}

public void setPrizeName(String prizeName) {
	this.prizeName = prizeName;
}

public void setPrizeTime(String prizeTime) {
	this.prizeTime = prizeTime;
}
}
