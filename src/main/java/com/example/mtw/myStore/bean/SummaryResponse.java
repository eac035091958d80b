/*
 * Carries a code, a message and summaryGraph, a list of ActivityDailyStat entries that each hold a
 * date and a join count. The list is null until setSummaryGraph is called.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

public class SummaryResponse {
	private String code;
	private String msg;
	private List<ActivityDailyStat> summaryGraph;
	
	public String getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	public List<ActivityDailyStat> getSummaryGraph() {
		return summaryGraph;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setSummaryGraph(List<ActivityDailyStat> summaryGraph) {
		this.summaryGraph = summaryGraph;
	}
}
