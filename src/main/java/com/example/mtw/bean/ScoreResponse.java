/*
 * Wraps an int status, a mes string and one ScoreData in res; each accessor stores or returns its
 * field unchanged, and res is null until it is set.
 */
package com.example.mtw.bean;

public class ScoreResponse {
	private String mes;
	private ScoreData res;
	private int status;

	public String getMes() {
		return this.mes;
	}

	public ScoreData getRes() {
		return this.res;
	}

	public int getStatus() {
		return this.status;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public void setRes(ScoreData res) {
		this.res = res;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
