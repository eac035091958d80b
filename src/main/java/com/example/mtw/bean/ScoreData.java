/*
 * Holds a double score and a BalanceDetail list.
 */
package com.example.mtw.bean;

import java.util.List;

public class ScoreData {
	/**
	 * The field named List does not clash with the type List, because Java keeps type names and
	 * variable names apart.
	 */
	private List<BalanceDetail> List;
	private double score;

	public List<BalanceDetail> getList() {
		return this.List;
	}

	public double getScore() {
		return this.score;
	}

	public void setList(List<BalanceDetail> list) {
		this.List = list;
	}

	public void setScore(double score) {
		this.score = score;
	}
}
