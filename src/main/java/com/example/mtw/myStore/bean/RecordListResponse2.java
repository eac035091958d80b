/*
 * Wraps a code, a message and a list of JinbiDetailBean entries. The list is null until setList is
 * called, and getList returns that same reference.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

public class RecordListResponse2 {
	private String code;

	private List<JinbiDetailBean> list;
	private String msg;

	public String getCode() {
		return this.code;
	}

	public List<JinbiDetailBean> getList() {
		return this.list;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setList(List<JinbiDetailBean> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
