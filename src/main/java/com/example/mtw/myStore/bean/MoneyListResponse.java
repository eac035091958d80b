/*
 * Wraps a code, a message and a list of MoneyItem entries. The list is null until setList is
 * called, and getList hands back that same reference.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

public class MoneyListResponse {

	private String code;
	private List<MoneyItem> list;
	private String msg;
	public String getCode() {
		return code;
	}
	public List<MoneyItem> getList() {
		return list;
	}
	public String getMsg() {
		return msg;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setList(List<MoneyItem> list) {
		this.list = list;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
