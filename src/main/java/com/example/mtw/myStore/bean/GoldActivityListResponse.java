/*
 * Pairs a code and message string with a list of GoldActivityItem entries. The list is null until
 * setList is called, and getList returns the stored reference itself.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

public class GoldActivityListResponse {

	private String code;
	private List<GoldActivityItem> list;
	private String msg;
	public String getCode() {
		return code;
	}
	public List<GoldActivityItem> getList() {
		return list;
	}
	public String getMsg() {
		return msg;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setList(List<GoldActivityItem> list) {
		this.list = list;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
