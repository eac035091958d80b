/*
 * Wraps a reply holding a code string, a message and a list of HistoryBean entries. The list stays
 * null until setList is called.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

public class ActivityListResponse2 {
	private String code;

	private List<HistoryBean> list;
	private String msg;

	public String getCode() {
		return this.code;
	}

	public List<HistoryBean> getList() {
		return this.list;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setList(List<HistoryBean> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
