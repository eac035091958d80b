/*
 * Wraps a code, a message and a list of Scission_Bean entries. Both red-packet fragments create
 * one as their bean field, and its list stays null until setList is called.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * 列表
 */
public class RedPacketListResponse {
	private String code;

	private List<Scission_Bean> list;

	private String msg;

	public String getCode() {
		return this.code;
	}

	public List<Scission_Bean> getList() {
		return this.list;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setList(List<Scission_Bean> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
