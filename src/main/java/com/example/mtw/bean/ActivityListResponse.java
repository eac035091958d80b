/*
 * Holds a code string, a msg string and a list of ActivityPrizeRecord entries. Each value is
 * stored by its setter and returned by its getter without change.
 */
package com.example.mtw.bean;

import java.util.List;

public class ActivityListResponse {
	private String code;
	private List<ActivityPrizeRecord> list;
	private String msg;

	public String getCode() {
		return this.code;
	}

	public List<ActivityPrizeRecord> getList() {
		return this.list;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setList(List<ActivityPrizeRecord> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
