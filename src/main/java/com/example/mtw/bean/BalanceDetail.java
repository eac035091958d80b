/*
 * Keeps four text fields, Des, Nuber, Time and YuE, each a String with a matching getter and
 * setter, so any number held in them stays unparsed.
 */
package com.example.mtw.bean;

public class BalanceDetail {
	private String Des;
	private String Nuber;
	private String Time;
	private String YuE;

	public String getDes() {
		return this.Des;
	}

	public String getNuber() {
		return this.Nuber;
	}

	public String getTime() {
		return this.Time;
	}

	public String getYuE() {
		return this.YuE;
	}

	public void setDes(String des) {
		this.Des = des;
	}

	public void setNuber(String nuber) {
		this.Nuber = nuber;
	}

	public void setTime(String time) {
		this.Time = time;
	}

	public void setYuE(String yuE) {
		this.YuE = yuE;
	}
}
