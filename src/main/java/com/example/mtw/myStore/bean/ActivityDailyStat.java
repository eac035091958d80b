/*
 * Holds one day's count for an activity: a date string, the activity id, a record id and a join
 * count, each read and written through a plain getter and setter with no checks.
 */
package com.example.mtw.myStore.bean;

public class ActivityDailyStat {
	private String activityDate;
	private int activityID;
	private int Id;
	private int joinCount;
	
	public String getActivityDate() {
		return activityDate;
	}
	public int getActivityID() {
		return activityID;
	}
	public int getId() {
		return Id;
	}
	public int getJoinCount() {
		return joinCount;
	}
	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}
	public void setActivityID(int activityID) {
		this.activityID = activityID;
	}
	/**
	 * The field is named Id with a capital letter, so plain assignment reaches it without this.
	 */
	public void setId(int id) {
		Id = id;
	}
	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}
}
