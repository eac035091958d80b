/*
 * Holds four int fields, joinCount, launchId, launchState and stepCount, with plain accessors; a
 * new instance reports 0 for each until its setter runs.
 */
package com.example.mtw.bean;

public class LaunchStatus {
	private int joinCount;
	private int launchId;
	private int launchState;
	private int stepCount;

	public int getJoinCount() {
		return this.joinCount;
	}

	public int getLaunchId() {
		return this.launchId;
	}

	/**
	 * launchState is a raw int; no constants or checks limit which values it accepts.
	 */
	public int getLaunchState() {
		return this.launchState;
	}

	public int getStepCount() {
		return this.stepCount;
	}

	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}

	public void setLaunchId(int launchId) {
		this.launchId = launchId;
	}

	public void setLaunchState(int launchState) {
		this.launchState = launchState;
	}

	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}
}
